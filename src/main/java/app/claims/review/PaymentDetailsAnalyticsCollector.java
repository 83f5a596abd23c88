/*
 * Runs as a coroutine body that records the "payment_details_account" analytics event through the
 * view model's tracker and then emits BankAccountActionLambda(viewModel, 4) to the same view
 * model. It completes without suspending, and create gives each run a new instance that holds the
 * same view model.
 */
package app.claims.review;

import app.benefits.header.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentDetailsAnalyticsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DirectDebitBankAccountViewModel $viewModel;

    public PaymentDetailsAnalyticsCollector(DirectDebitBankAccountViewModel directDebitViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = directDebitViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PaymentDetailsAnalyticsCollector(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentDetailsAnalyticsCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Tracking happens before the emit, so the event is already recorded if emitting throws.
        this.$viewModel.getAnalytics().track("payment_details_account");
        this.$viewModel.emit(new BankAccountActionLambda(this.$viewModel, 4));
        return Unit.INSTANCE;
    }
}
