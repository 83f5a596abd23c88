package app.payment.selection

data class CardPaymentType(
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

    override fun toString(): String = "Card(id=$id, title=$title, alerts=$alerts)"
}
