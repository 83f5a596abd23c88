package app.coverlist;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Logs the received exception and puts the view model into its error state.
 */
public final class ErrorLoggingCoroutine extends cd.j_2 implements Function2 {
    public Object error;
    public final CoverViewModel owner;

    public ErrorLoggingCoroutine(final CoverViewModel owner, final ad.a_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final ad.a_2 create(final Object o, final ad.a_2 continuation) {
        // Each invocation gets its own instance, which holds the exception, so this one is never
        // changed.
        final ErrorLoggingCoroutine coroutine = new ErrorLoggingCoroutine(this.owner, continuation);
        coroutine.error = o;
        return coroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be an Exception, or the cast throws before anything is logged.
        return ((ErrorLoggingCoroutine) this.create((Exception) o, (ad.a_2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Exception ex = (Exception) this.error;
        // The exception is logged first, then the view model is moved to its error state.
        Timber.Forest.e(ex);
        owner.setErrorState();
        return Unit.INSTANCE;
    }
}
