/*
 * Holds the state of CardType.stepF; on resume it sets the label's sign bit and calls the static
 * stepF with the owner, two nulls and this frame.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFContinuation extends ContinuationImpl {

    public int label;
    public final CardType owner;
    public Object result;

    public StepFContinuation(CardType cardType, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cardType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CardType.stepF(this.owner, null, null, this);
    }
}
