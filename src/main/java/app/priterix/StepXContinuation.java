/*
 * Saves the state of CardType.stepB across a suspension; when resumed it records the value, marks
 * the label's sign bit and calls stepB with itself.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepXContinuation extends ContinuationImpl {

    public int label;
    public CardType owner;
    public final CardType owner2;
    public Object result;

    public StepXContinuation(CardType cardType, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = cardType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.stepB(this);
    }
}
