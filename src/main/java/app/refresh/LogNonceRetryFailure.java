/*
 * A suspend lambda with no arguments that logs one fixed warning about the handoff nonce refresh
 * reaching its retry limit; it never suspends and returns Unit.
 */
package app.refresh;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LogNonceRetryFailure extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation continuation) {
        // Arity 1 because the only parameter is the continuation; nothing is copied since the
        // lambda captures no state.
        return new LogNonceRetryFailure(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The sole argument is the continuation, so invoke builds a fresh instance and runs it
        // with Unit at once.
        return ((LogNonceRetryFailure) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Timber.Forest.w("Couldn't refresh handoff nonce after max retry.");
        return Unit.INSTANCE;
    }

    public LogNonceRetryFailure(int level, Continuation continuation) {
        super(level, continuation);
    }
}
