/*
 * Continuation state for PriteRixViewModel2.buildWalletCard, which is resumed by the coroutine
 * machinery and handed straight back into that method.
 */
package app.onboarding;

import au.com.valdevan.domain.model.PriteRix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps buildWalletCard's progress and locals, such as priteRix and cardNumber, across
 * suspension.
 */
public final class LoadPriteRixContinuation extends ContinuationImpl {
    public final PriteRixViewModel2 owner;

    public Object result;

    public PriteRix priteRix;

    public String cardNumber;

    public int label;

    public LoadPriteRixContinuation(PriteRixViewModel2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume so buildWalletCard can tell it from a fresh call;
        // for example label 1 becomes 0x80000001.
        label = label | Integer.MIN_VALUE;
        return owner.buildWalletCard(this);
    }
}
