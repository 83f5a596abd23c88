/*
 * Loaded selection payload: an optional title and its list of MethodGroup payment types.
 */
package app.payment.selection

data class PaymentSelectionData(
    val title: String?,
    val paymentTypes: ArrayList<MethodGroup>
) {
    override fun toString(): String = "Data(title=$title, paymentTypes=$paymentTypes)"
}
