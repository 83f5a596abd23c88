/*
 * A suspend lambda that takes an exception and logs it through Timber at error level with no
 * message, then completes with Unit.
 */
package app.refresh;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class LogExceptionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object exception;

    @Override
    public final Continuation create(Object exception, Continuation continuation) {
        // The 2 is the SuspendLambda arity, matching the exception plus the continuation that
        // invoke receives.
        LogExceptionAction action = new LogExceptionAction(2, continuation);
        action.exception = exception;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogExceptionAction) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads the field set by create, so each instance logs the exception of its own call.
        Timber.Forest.e((Exception) exception);
        return Unit.INSTANCE;
    }

    public LogExceptionAction(int level, Continuation continuation) {
        super(level, continuation);
    }
}
