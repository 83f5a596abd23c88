/*
 * One-argument suspend lambda that ignores its input. When run, it calls initAppsFlyer on the view
 * model's tracking-tools initializer, then returns Unit without suspending.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearAuthStateSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final DashboardViewModel viewModel;

    public ClearAuthStateSequence(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance bound to the same view model; the sequence holds no other
        // state.
        return new ClearAuthStateSequence(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ClearAuthStateSequence) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so the initializer is not called in that case.
        ResultKt.throwOnFailure(result);
        this.viewModel.getTrackingToolsInitializer().initAppsFlyer();
        return Unit.INSTANCE;
    }
}
