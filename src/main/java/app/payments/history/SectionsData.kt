/*
 * Wraps the list of payment sections shown in the history.
 */
package app.payments.history

data class SectionsData(val sections: List<PaymentSection>) {
    override fun toString() = "Data(sections=$sections)"
}
