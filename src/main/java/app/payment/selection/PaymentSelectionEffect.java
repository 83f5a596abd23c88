package app.payment.selection;

import app.benefits.header.AnalyticsTracker;

import kotlin.ResultKt;

import Ie.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSelectionEffect extends cd.j_2 implements Function2 {
    public final PaymentSelectionViewModel viewModel;

    public PaymentSelectionEffect(PaymentSelectionViewModel vm, ad.a_2 completion) {
        super(2, completion);
        this.viewModel = vm;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 completion) {
        // The value argument is dropped. Only the view model carries over.
        return new PaymentSelectionEffect(this.viewModel, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((PaymentSelectionEffect)this.create(p1, (ad.a_2)p2)).invokeSuspend(Unit.a);
    }

    // Tracks the screen and loads the payment options when neither data nor an error is present yet.
    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PaymentSelectionViewModel viewModel = this.viewModel;
        // The screen is tracked on every run, even when loading is skipped.
        AnalyticsTracker.trackScreen(viewModel.analytics, null, "payment_selection", null, 13);
        p0_2 stateFlow = viewModel.stateFlow;
        // If either data or an error is already present, this does not load again, so repeated
        // runs do not refetch.
        if (((DirectDebitSelectionState)stateFlow.getValue()).data == null && ((DirectDebitSelectionState)stateFlow.getValue()).hasError == null) {
            viewModel.loadPaymentOptions();
        }
        return Unit.a;
    }
}
