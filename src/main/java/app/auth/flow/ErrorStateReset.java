/*
 * Two-argument suspend lambda that, for any Exception, clears the view model's cardEvents by
 * setting it to null, finishing without suspending.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateReset extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public ErrorStateReset(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The incoming exception is not kept; create binds only the view model, so the value plays
        // no part in the result.
        return new ErrorStateReset(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casting to Exception means a value of any other type throws ClassCastException before
        // the body runs.
        return ((ErrorStateReset) create((Exception) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.MutableLiveData sharedViewModel = this.viewModel.cardEvents;
        // LiveData setValue must be called on the main thread, and it notifies active observers
        // with null before returning.
        sharedViewModel.setValue(null);
        return Unit.INSTANCE;
    }
}
