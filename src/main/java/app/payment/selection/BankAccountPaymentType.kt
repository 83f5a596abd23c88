package app.payment.selection

data class BankAccountPaymentType(
    override val id: String,
    override val title: String,
    private val alerts: ArrayList<AlertData>?
): MethodGroup {
    /**
     * Returns the alerts list as-is, so null passes through unchanged.
     */
    override fun getItems(): List<AlertData>? {
        return alerts
    }

    override fun toString(): String = "BankAccount(id=$id, title=$title, alerts=$alerts)"
}
