/*
 * One payment row with date, amount and type, all kept as strings.
 */
package app.payments.history

data class PaymentItem(val date: String, val amount: String, val type: String) {
    override fun toString() = "Item(date=$date, amount=$amount, type=$type)"
}
