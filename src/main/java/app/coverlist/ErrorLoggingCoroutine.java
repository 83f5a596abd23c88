/*
 * Suspend lambda that takes an exception. invoke builds a fresh copy holding the exception through
 * create, then runs invokeSuspend, which logs it with Timber and calls setErrorState on the owning
 * view model.
 */
package app.coverlist;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Logs the received exception and puts the view model into its error state.
 */
public final class ErrorLoggingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; invokeSuspend reads it back as an Exception.
     */
    public Object error;
    public final CoverListViewModel owner;

    public ErrorLoggingCoroutine(final CoverListViewModel owner, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final ErrorLoggingCoroutine coroutine = new ErrorLoggingCoroutine(this.owner, continuation);
        coroutine.error = o;
        return coroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to Exception here, so any other type throws
        // ClassCastException before anything is logged.
        return ((ErrorLoggingCoroutine) this.create((Exception) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so neither the logging nor the error state happens
        // in that case.
        ResultKt.throwOnFailure(o);
        final Exception ex = (Exception) this.error;
        Timber.Forest.e(ex);
        owner.setErrorState();
        return Unit.INSTANCE;
    }
}
