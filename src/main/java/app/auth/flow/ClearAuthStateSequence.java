package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-shot suspend block whose only step initializes the view model's tracking tools. It reads no
 * auth state and clears nothing.
 */
public final class ClearAuthStateSequence extends cd.j_2 implements Function1 {
    public final DashboardViewModel viewModel;

    public ClearAuthStateSequence(DashboardViewModel viewModel, ad.a_2 continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ad.a_2 create(ad.a_2 continuation) {
        return new ClearAuthStateSequence(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ClearAuthStateSequence) create((ad.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.trackingToolsInitializer.initialize();
        return Unit.a;
    }
}
