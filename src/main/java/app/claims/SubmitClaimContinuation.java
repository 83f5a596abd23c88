/*
 * Carries resume state for ClaimWorkflow.submitClaim, with fields for a workflow, a
 * NewClaimSessionResponseData session and a boolean alongside result and label. On resume it
 * stores the value, sets label's sign bit and calls submitClaim(null, false, this).
 */
package app.claims;

import au.com.valdevan.domain.model.claimsv2.NewClaimSessionResponseData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitClaimContinuation extends ContinuationImpl {
    public ClaimWorkflow savedWorkflow;
    public NewClaimSessionResponseData session;
    public boolean flag;
    public Object result;
    public int label;
    public final ClaimWorkflow workflow;

    public SubmitClaimContinuation(ClaimWorkflow workflow, ContinuationImpl continuation) {
        super(continuation);
        this.workflow = workflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.workflow.submitClaim(null, false, this);
    }
}
