/*
 * Bank-account MethodGroup; the action runner's selection branch matches it to pass BankDetails
 * on.
 */
package app.payment.selection

data class BankAccountPaymentType(
    private val id: String,
    private val title: String,
    private val alerts: ArrayList<AlertData>?
): MethodGroup {
    override fun getId(): String = id
    override fun getTitle(): String = title

    /**
     * Returns the alerts list itself, or null when none was given.
     */
    override fun getItems(): List<AlertData>? {
        return alerts
    }

    override fun toString(): String = "BankAccount(id=$id, title=$title, alerts=$alerts)"
}
