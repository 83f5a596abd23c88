package app.payments.history

/**
 * force is passed as refreshing, so true shows refreshing instead of loading.
 */
class RefreshPaymentsLambda(private val viewModel: PaymentHistoryViewModel, private val force: Boolean) {

    suspend operator fun invoke() {
        viewModel.loadPayments(force)
    }
}
