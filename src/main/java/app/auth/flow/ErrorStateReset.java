package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Error handler that ignores the exception it receives and always passes null to cardEvents.k.
 */
public final class ErrorStateReset extends cd.j_2 implements Function2 {
    public final DashboardViewModel viewModel;

    public ErrorStateReset(DashboardViewModel viewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 continuation) {
        return new ErrorStateReset(viewModel, continuation);
    }

    @Override
    public final Object g(Object value, Object continuation) {
        // A value that is not an Exception throws ClassCastException here, before any reset
        // happens.
        return ((ErrorStateReset) create((Exception) value, (ad.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.MutableLiveData sharedViewModel = this.viewModel.cardEvents;
        sharedViewModel.k(null);
        return Unit.a;
    }
}
