/*
 * Holds the state of AbnGstRepository.validateAbn while suspended; on resume it records the value,
 * sets the label's sign bit and calls validateAbn with null and itself.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {

    public int label;
    public final AbnGstRepository owner;
    public Object result;

    public StepAContinuation(AbnGstRepository abnGstRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = abnGstRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateAbn(null, this);
    }
}
