/*
 * Two-argument suspend lambda with the same body as ErrorStateReset. For any Exception it sets the
 * view model's cardEvents to null and returns Unit.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateResetAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public ErrorStateResetAlt(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The exception argument is dropped here; each run is a fresh instance holding only the
        // view model.
        return new ErrorStateResetAlt(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not an Exception fails this cast with ClassCastException before
        // invokeSuspend is reached.
        return ((ErrorStateResetAlt) create((Exception) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.MutableLiveData sharedViewModel = this.viewModel.cardEvents;
        // setValue must be called from the main thread, and it notifies active observers with null
        // before returning.
        sharedViewModel.setValue(null);
        return Unit.INSTANCE;
    }
}
