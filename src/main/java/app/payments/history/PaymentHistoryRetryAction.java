/*
 * Starts a payments refresh on the view model's scope when invoked. It does this by launching
 * RefreshPaymentsLambda through CoroutineLauncher.launchCatching, then returns Unit at once
 * without waiting for the load.
 */
package app.payments.history;

import app.ui2.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentHistoryRetryAction implements Function0 {
    public final int variant;
    public final PaymentHistoryViewModel viewModel;

    public PaymentHistoryRetryAction(PaymentHistoryViewModel paymentHistoryViewModel, int variant) {
        this.variant = variant;
        this.viewModel = paymentHistoryViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Only variant 0 passes true. Any other value, for example 1 or 7, takes the default
            // branch and passes false.
            case 0: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.viewModel;
                CoroutineLauncher.launchCatching(paymentHistoryViewModel.scope, null, null, new RefreshPaymentsLambda(paymentHistoryViewModel, true), 3);
                return Unit.INSTANCE;
            }
            default: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.viewModel;
                CoroutineLauncher.launchCatching(paymentHistoryViewModel.scope, null, null, new RefreshPaymentsLambda(paymentHistoryViewModel, false), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
