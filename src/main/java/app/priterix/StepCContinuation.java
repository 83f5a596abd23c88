/*
 * Frame for PolicyRepository.getCoverContent, keeping its label and result between suspensions.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {

    public int label;
    public PolicyRepository owner;
    public final PolicyRepository owner2;
    public Object result;

    public StepCContinuation(PolicyRepository policyRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = policyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume before getCoverContent is called again with false and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.getCoverContent(false, this);
    }
}
