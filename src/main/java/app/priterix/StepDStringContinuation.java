/*
 * Suspended state of PolicyRepository.getPolicyDetail, which also keeps a key string so it stays
 * available across the pause.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDStringContinuation extends ContinuationImpl {

    public String key;
    public int label;
    public PolicyRepository owner;
    public final PolicyRepository owner2;
    public Object result;

    public StepDStringContinuation(PolicyRepository policyRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = policyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this frame as resuming for getPolicyDetail.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.getPolicyDetail(this);
    }
}
