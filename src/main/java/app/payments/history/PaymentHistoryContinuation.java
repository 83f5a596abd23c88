/*
 * Keeps the paused state of PaymentHistoryViewModel.loadPayments between suspensions. When
 * resumed, it stores the result and calls loadPayments again, passing itself, so that method can
 * carry on from its saved label and savedViewModel.
 */
package app.payments.history;

// Suspension state for PaymentHistoryViewModel.loadPayments
public final class PaymentHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PaymentHistoryViewModel savedViewModel;
    public int label;
    public Object result;
    public final PaymentHistoryViewModel viewModel;

    public PaymentHistoryContinuation(PaymentHistoryViewModel paymentHistoryViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = paymentHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By the Kotlin coroutine convention, setting the sign bit of label marks this call as a
        // resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadPayments(false, this);
    }
}
