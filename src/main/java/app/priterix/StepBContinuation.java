/*
 * Saves AbnGstRepository.putGstEntitlement across a suspension and, when resumed, flags the label
 * and calls it again with false and this frame.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {

    public int label;
    public final AbnGstRepository owner;
    public Object result;

    public StepBContinuation(AbnGstRepository abnGstRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = abnGstRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.putGstEntitlement(false, this);
    }
}
