package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Behaves like ErrorStateReset: the exception is dropped and cardEvents.k gets null.
 */
public final class ErrorStateResetAlt extends cd.j_2 implements Function2 {
    public final DashboardViewModel viewModel;

    public ErrorStateResetAlt(DashboardViewModel viewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 continuation) {
        return new ErrorStateResetAlt(viewModel, continuation);
    }

    @Override
    public final Object g(Object value, Object continuation) {
        // The value must be an Exception; anything else throws ClassCastException at this cast.
        return ((ErrorStateResetAlt) create((Exception) value, (ad.a_2) continuation)).invokeSuspend(Unit.a);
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
