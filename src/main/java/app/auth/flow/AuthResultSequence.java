/*
 * Suspend lambda that takes an AlertAction and a continuation. Each invoke builds a fresh instance
 * holding the action and runs its body at once. The body finishes without suspending and returns
 * Unit.
 */
package app.auth.flow;

import kotlin.ResultKt;

import app.refresh.AlertAction;
import app.refresh.NoAlertFound;
import app.refresh.PresentAlertErrorScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Maps an AlertAction to its effect: an alert screen goes to handleAlert, and a failure posts
 * OtherScreenEvent on navigationEvents.
 */
public final class AuthResultSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The AlertAction for this run, set only by create; invokeSuspend casts it back.
     */
    public Object event;
    public final DashboardViewModel viewModel;

    public AuthResultSequence(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        AuthResultSequence sequence = new AuthResultSequence(viewModel, continuation);
        sequence.event = value;
        return sequence;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the first argument to AlertAction, so a value of any other type fails here with
        // ClassCastException before the body runs.
        return ((AuthResultSequence) create((AlertAction) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, so nothing is dispatched in
        // that case.
        ResultKt.throwOnFailure(result);
        AlertAction event = (AlertAction) this.event;
        if (event instanceof PresentAlertErrorScreen) {
            this.viewModel.handleAlert(((PresentAlertErrorScreen) event).alert);
        } else if (event instanceof NoAlertFound) {
            androidx.lifecycle.MutableLiveData mutableLiveData = this.viewModel.getNavigationEvents();
            // LiveData setValue must be called on the main thread, unlike postValue, and it
            // notifies active observers before returning.
            mutableLiveData.setValue(new OtherScreenEvent());
        } else {
            // Any AlertAction other than these two subtypes ends the run with
            // NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
