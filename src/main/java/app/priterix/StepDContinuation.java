/*
 * Keeps the paused state of CardType.stepD; when resumed it stores the value, sets the label's
 * sign bit and calls stepD with null and itself.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDContinuation extends ContinuationImpl {

    public int label;
    public final CardType owner;
    public Object result;

    public StepDContinuation(CardType cardType, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cardType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepD(null, this);
    }
}
