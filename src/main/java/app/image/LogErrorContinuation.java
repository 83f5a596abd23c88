/*
 * A two-argument suspend lambda that logs an error and then notifies a callback. create stores its
 * first argument as the error on a fresh copy, and invokeSuspend logs it through Timber before
 * calling onFailure, so the callback runs after the log entry.
 */
package app.image;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class LogErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object error; // Stores the exception from the first argument
    public final Function0 onFailure;

    public LogErrorContinuation(Function0 onFailure, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onFailure = onFailure;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LogErrorContinuation lambda = new LogErrorContinuation(this.onFailure, continuation);
        // The error travels on the new instance, not on the one create is called on.
        lambda.error = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogErrorContinuation) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The first argument must be an Exception or null; any other type makes this cast throw
        // ClassCastException.
        Exception exceptionFromError = (Exception) this.error;

        Timber.Forest.e(exceptionFromError);
        this.onFailure.invoke();

        return Unit.INSTANCE;
    }
}
