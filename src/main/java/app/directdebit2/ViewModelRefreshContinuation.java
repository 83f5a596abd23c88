/*
 * Suspend lambda that calls load() on its view model once when it is invoked with a
 * CoroutineScope, then completes with Unit without suspending. Each invoke builds a fresh instance
 * through create over the same view model, and the scope argument is not kept.
 */
package app.directdebit2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelRefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The only captured value; create passes it to each new instance.
     */
    public final DirectDebitLandingViewModel viewModel;

    public ViewModelRefreshContinuation(DirectDebitLandingViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ViewModelRefreshContinuation(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The first argument must be a CoroutineScope, and the body runs with Unit.
        return ((ViewModelRefreshContinuation) this.create((CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so load is not called in that case.
        ResultKt.throwOnFailure(value);
        this.viewModel.load();
        return Unit.INSTANCE;
    }
}
