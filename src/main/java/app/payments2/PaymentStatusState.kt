/*
 * Screen state for payment status. withLoading copies it with loading set, keeping the blocks,
 * notice and error flag.
 */
package app.payments2

data class PaymentStatusState(
    val isLoading: Boolean,
    val data: List<Block>?,
    val message: Message?,
    val showError: Boolean?
) {
    companion object {
        fun PaymentStatusState.withLoading() = PaymentStatusState(
            true,
            this.data,
            this.message,
            this.showError
        )
    }
}
