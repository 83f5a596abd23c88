package app.payment.selection;

import app.benefits.header.AnalyticsTracker;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSelectionEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentSelectionViewModel viewModel;

    public PaymentSelectionEffect(PaymentSelectionViewModel vm, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = vm;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is dropped. Only the view model carries over.
        return new PaymentSelectionEffect(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PaymentSelectionEffect)this.create(p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Tracks the screen and loads the payment options when neither data nor an error is present yet.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PaymentSelectionViewModel viewModel = this.viewModel;
        // The screen is tracked on every run, even when loading is skipped (trackScreenView with its defaults: the top
        // activity, no params, no state).
        viewModel.getAnalytics().trackScreenView((androidx.fragment.app.FragmentActivity) kotlin.collections.CollectionsKt.lastOrNull(viewModel.getAnalytics().getTopActivityTracker().pending), "payment_selection", null, null);
        MutableStateFlow stateFlow = viewModel.getState();
        // If either data or an error is already present, this does not load again, so repeated
        // runs do not refetch.
        if (((DirectDebitSelectionState)stateFlow.getValue()).getData() == null && ((DirectDebitSelectionState)stateFlow.getValue()).getHasError() == null) {
            viewModel.loadPaymentOptions();
        }
        return Unit.INSTANCE;
    }
}
