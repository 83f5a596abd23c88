/*
 * Frame for PolicyRepository.getPolicy2 with two extra repository slots; invokeSuspend records the
 * value, flags the label's sign bit and calls getPolicy2 with false and itself.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {

    public int label;
    public PolicyRepository first;
    public PolicyRepository second;
    public final PolicyRepository owner;
    public Object result;

    public StepEContinuation(PolicyRepository policyRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = policyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPolicy2(false, this);
    }
}
