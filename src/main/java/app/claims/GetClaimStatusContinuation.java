/*
 * Holds resume state for ClaimWorkflow.getClaimStatus. On resume it stores the value in result,
 * sets the sign bit of label and re-enters getClaimStatus with a null argument and this
 * continuation.
 */
package app.claims;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetClaimStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClaimWorkflow workflow;

    public GetClaimStatusContinuation(ClaimWorkflow claimWorkflow, ContinuationImpl continuation) {
        super(continuation);
        this.workflow = claimWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.workflow.getClaimStatus(null, this);
    }
}
