package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Logs a failure from the marketing preference prompt, with no state change and no navigation.
 */
public final class MarketingPromptErrorSequence extends cd.j_2 implements Function2 {
    public Object failure;

    public MarketingPromptErrorSequence(int arity, ad.a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 continuation) {
        // Arity is always 2 here, whatever the constructor argument; failure carries the exception
        // into invokeSuspend.
        MarketingPromptErrorSequence mps = new MarketingPromptErrorSequence(2, continuation);
        mps.failure = value;
        return mps;
    }

    @Override
    public final Object g(Object value, Object continuation) {
        return ((MarketingPromptErrorSequence) create((Exception) value, (ad.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.failure;
        Timber.Forest.e(exception, "Error in showMarketingPrefPrompt");
        return Unit.a;
    }
}
