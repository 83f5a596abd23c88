/*
 * A two-argument suspend lambda that takes an Exception and reports it through the held
 * AppHopsViewModel with a null message. create builds a fresh instance with the same logger and
 * puts the exception in error. invoke runs that instance immediately, so the call completes
 * without suspending.
 */
package app.hops2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullMessageErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppHopsViewModel logger;
    public Object error;

    public NullMessageErrorLogger(AppHopsViewModel logger, Continuation completion) {
        super(2, completion);
        this.logger = logger;

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        NullMessageErrorLogger instance = new NullMessageErrorLogger(logger, completion);
        instance.error = value;
        return instance;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((NullMessageErrorLogger) create((Exception) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before anything is reported.
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.error;
        AppHopsViewModel.Companion defaultLogger = AppHopsViewModel.Companion;
        AppHopsViewModel logger = this.logger;
        // reportError receives the exception alone, with no descriptive text, unlike the logger
        // classes beside this one.
        logger.reportError(null, exception);
        return Unit.INSTANCE;
    }
}
