/*
 * Two-argument suspend lambda that logs the Exception it is given through Timber at error level,
 * with no message and no explicit tag, then returns Unit without suspending.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class LogErrorSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object failure;

    public LogErrorSequence(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Arity is fixed at 2 here, whatever arity the instance that create is called on was built
        // with; the new instance holds the exception for invokeSuspend.
        LogErrorSequence logErrorSequence = new LogErrorSequence(2, continuation);
        logErrorSequence.failure = value;
        return logErrorSequence;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LogErrorSequence) create((Exception) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown before logging, so that failure is not logged here.
        ResultKt.throwOnFailure(result);
        Exception error = (Exception) this.failure;
        Timber.Forest.e(error);
        return Unit.INSTANCE;
    }
}
