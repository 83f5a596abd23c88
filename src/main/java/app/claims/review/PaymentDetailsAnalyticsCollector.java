package app.claims.review;

import app.benefits.header.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that records the payment_details_account analytics event and then emits
 * ButtonData(viewModel, 4). Nothing in it suspends, so it finishes in one call.
 */
public final class PaymentDetailsAnalyticsCollector extends cd.j_2 implements Function2 {
    public final DirectDebitViewModel2 $viewModel;

    public PaymentDetailsAnalyticsCollector(DirectDebitViewModel2 directDebitViewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.$viewModel = directDebitViewModel;
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        return new PaymentDetailsAnalyticsCollector(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentDetailsAnalyticsCollector) create((Fe.C_2) obj, (ad.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Tracking runs before the emit. If trackEventDefault throws, ButtonData is never emitted.
        AnalyticsTracker.trackEventDefault(this.$viewModel.analytics, null, "payment_details_account", null, 13);
        DirectDebitViewModel2 directDebitViewModel = this.$viewModel;
        DirectDebitViewModel2 directDebitViewModel2 = directDebitViewModel;
        directDebitViewModel.emit(new ButtonData(directDebitViewModel2, 4));
        return Unit.INSTANCE;
    }
}
