/*
 * A suspend lambda that hands a caught exception to an optional callback and completes with Unit
 * without suspending; with no callback it does nothing.
 */
package app.refresh;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorCallbackAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object exception;
    /**
     * May be null; invokeSuspend checks it before calling.
     */
    public final Function1 onError;

    public ErrorCallbackAction(Function1 onError, Continuation continuation) {
        super(2, continuation);
        this.onError = onError;
    }

    @Override
    public final Continuation create(Object exception, Continuation continuation) {
        // Each call builds a fresh instance sharing the callback, so the stored exception belongs
        // to that call alone.
        ErrorCallbackAction action = new ErrorCallbackAction(this.onError, continuation);
        action.exception = exception;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Exception means any other Throwable fails here with a ClassCastException.
        return ((ErrorCallbackAction) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.exception;
        Function1 onError = this.onError;
        if (onError != null) {
            onError.invoke(exception);
        }
        return Unit.INSTANCE;
    }
}
