package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Logs the received exception through Timber and does nothing else.
 */
public final class LogErrorSequence extends cd.j_2 implements Function2 {
    public Object failure;

    public LogErrorSequence(int arity, ad.a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 continuation) {
        // Arity is always 2 here, whatever the constructor was given.
        LogErrorSequence logErrorSequence = new LogErrorSequence(2, continuation);
        logErrorSequence.failure = value;
        return logErrorSequence;
    }

    @Override
    public final Object g(Object value, Object continuation) {
        return ((LogErrorSequence) create((Exception) value, (ad.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only create sets failure. On an instance built directly with the constructor it stays
        // null.
        Exception error = (Exception) this.failure;
        Timber.Forest.e(error);
        return Unit.a;
    }
}
