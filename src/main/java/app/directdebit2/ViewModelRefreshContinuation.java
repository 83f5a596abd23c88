package app.directdebit2;

import kotlin.ResultKt;

import Fe.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelRefreshContinuation extends cd.j_2 implements Function2 {

    public final DirectDebitLandingViewModel viewModel;

    public ViewModelRefreshContinuation(DirectDebitLandingViewModel viewModel, ad.a_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 completion) {
        // The incoming value is ignored; only the view model is carried over.
        return new ViewModelRefreshContinuation(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The first argument must be a C_2, and the body runs with Unit.
        return ((ViewModelRefreshContinuation) this.create((C_2) value, (ad.a_2) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Each run of this block triggers a fresh load.
        this.viewModel.load();
        return Unit.INSTANCE;
    }
}
