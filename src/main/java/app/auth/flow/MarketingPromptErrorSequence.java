/*
 * Two-argument suspend lambda that logs the Exception it receives at error level with the fixed
 * message "Error in showMarketingPrefPrompt", then returns Unit. No other app state changes.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class MarketingPromptErrorSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object failure;

    public MarketingPromptErrorSequence(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance always uses arity 2, regardless of the arity of the instance that
        // create is called on.
        MarketingPromptErrorSequence mps = new MarketingPromptErrorSequence(2, continuation);
        mps.failure = value;
        return mps;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MarketingPromptErrorSequence) create((Exception) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.failure;
        // Passing the exception as the first argument keeps its stack trace in the log next to the
        // fixed message.
        Timber.Forest.e(exception, "Error in showMarketingPrefPrompt");
        return Unit.INSTANCE;
    }
}
