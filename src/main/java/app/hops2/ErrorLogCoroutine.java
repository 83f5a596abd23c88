/*
 * A suspend lambda whose only argument is its continuation. It logs a stored exception and message
 * through Timber's tree, then pushes a DataSerializer built with 4 into the AppHopsViewModel.
 * create copies all three captured values into a new instance, and invoke runs that instance at
 * once, returning Unit without suspending.
 */
package app.hops2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.logging.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ErrorLogCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final Exception exception;
    public final String message;
    public final AppHopsViewModel logger;

    public ErrorLogCoroutine(Exception exception, String message, AppHopsViewModel logger, Continuation completion) {
        super(1, completion);
        this.exception = exception;
        this.message = message;
        this.logger = logger;
    }

    @Override
    public final Continuation create(Continuation completion) {
        String message = this.message;
        AppHopsViewModel logger = this.logger;
        return new ErrorLogCoroutine(this.exception, message, logger, completion);
    }

    @Override
    public final Object invoke(Object o) {
        return ((ErrorLogCoroutine) create((Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Logging uses the tree held in Timber.a, not the Forest facade used elsewhere in this
        // package.
        ErrorLogger tree = Timber.a;
        Exception exception = this.exception;
        Object[] args = new Object[0];
        tree.f(exception, this.message, args);
        // Logging comes first, so the error is already recorded even if update throws.
        DataSerializer serializer = new DataSerializer(4);
        logger.update(serializer);
        return Unit.INSTANCE;
    }
}
