/*
 * Suspend lambda of arity two that, when run, calls the action held in the callback's state at
 * most once and completes with Unit. invoke builds a fresh copy through create and starts it with
 * Unit as the result.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.account.menu.AccountFragmentAction;
import kotlin.ResultKt;
import feedback.SurveyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that runs the action held by the callback, if there is one.
 */
public final class CallbackLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LambdaFactory callback;

    public CallbackLauncher(LambdaFactory callback,
                            Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallbackLauncher(this.callback, completion);
    }

    @Override
    public final Object invoke(Object cs, Object completion) {
        return ((CallbackLauncher) create((CoroutineScope) cs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any action runs.
        ResultKt.throwOnFailure(result);
        LambdaFactory cb = this.callback;
        if (cb != null) {
            // callback must be a SurveyHolder when non-null, or this cast throws
            // ClassCastException; a null callback or a null action does nothing.
            AccountFragmentAction action = ((SurveyHolder) cb).state.action;
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
