/*
 * A two-argument suspend lambda that logs a received Exception at Timber's error level with "Fail
 * to download file." and returns Unit without suspending. create makes a new instance with arity 2
 * and stores the exception in error, and invoke then runs that new instance.
 */
package app.hops2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class DownloadErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    /**
     * Arity is a parameter here, but create always passes 2 to match the two-argument invoke.
     */
    public DownloadErrorLogger(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadErrorLogger instance = new DownloadErrorLogger(2, completion);
        instance.error = value;
        return instance;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((DownloadErrorLogger) create((Exception) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.error;
        // The exception is handed to Timber as the throwable, so its stack trace goes to the log
        // along with the fixed message.
        Timber.Forest.e(exception, "Fail to download file.");
        return Unit.INSTANCE;
    }
}
