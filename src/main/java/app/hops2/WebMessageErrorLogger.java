/*
 * A two-argument suspend lambda that takes an Exception and reports it through the held
 * AppHopsViewModel with the message "Failed to respond to web message.". create builds a new
 * instance sharing the logger and stores the exception in error. invoke runs that instance
 * immediately and returns Unit without suspending.
 */
package app.hops2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebMessageErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppHopsViewModel logger;
    public Object error;

    public WebMessageErrorLogger(AppHopsViewModel logger, Continuation completion) {
        super(2, completion);
        this.logger = logger;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WebMessageErrorLogger instance = new WebMessageErrorLogger(logger, completion);
        instance.error = value;
        return instance;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((WebMessageErrorLogger) create((Exception) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown first, so reportError is not reached in that
        // case.
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.error;
        AppHopsViewModel.Companion defaultLogger = AppHopsViewModel.Companion;
        AppHopsViewModel logger = this.logger;
        // The exception read here is the one stored by create, not the result passed to
        // invokeSuspend.
        logger.reportError("Failed to respond to web message.", exception);
        return Unit.INSTANCE;
    }
}
