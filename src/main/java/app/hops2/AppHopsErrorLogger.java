/*
 * A two-argument suspend lambda that takes an Exception and reports it through the held
 * AppHopsViewModel with the message "Fail to load app hops.". create builds a fresh instance that
 * shares the same logger and stores the exception in error. invoke chains create and
 * invokeSuspend, so each call runs on its own instance and finishes without suspending.
 */
package app.hops2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppHopsErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppHopsViewModel logger;
    public Object error;

    public AppHopsErrorLogger(AppHopsViewModel logger, Continuation completion) {
        super(2, completion);
        this.logger = logger;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AppHopsErrorLogger instance = new AppHopsErrorLogger(logger, completion);
        instance.error = value;
        return instance;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AppHopsErrorLogger) create((Exception) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any reporting happens.
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.error;
        AppHopsViewModel.Companion defaultLogger = AppHopsViewModel.Companion;
        AppHopsViewModel logger = this.logger;
        // The exception comes from the error field that create filled in, not from the result
        // argument.
        logger.reportError("Fail to load app hops.", exception);
        return Unit.INSTANCE;
    }
}
