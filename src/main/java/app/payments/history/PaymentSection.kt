/*
 * A titled group of payment rows, with a short toString.
 */
package app.payments.history

data class PaymentSection(val section: String, val items: List<PaymentItem>) {
    override fun toString() = "Section(section=$section, items=$items)"
}
