/*
 * Carries PolicyRepository.getStudentExtensionQuote through a suspension, keeping its label and
 * result.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFSuspendContinuation extends ContinuationImpl {

    public int label;
    public PolicyRepository owner;
    public final PolicyRepository owner2;
    public Object result;

    public StepFSuspendContinuation(PolicyRepository policyRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = policyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resume before getStudentExtensionQuote is re-entered with null and itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.getStudentExtensionQuote(null, this);
    }
}
