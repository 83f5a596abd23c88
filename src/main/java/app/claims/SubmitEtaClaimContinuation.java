/*
 * Carries resume state for ClaimWorkflow.submitEtaClaim, with fields for a workflow, a document
 * List, a NewClaimSessionResponseData session and a boolean besides result and label. On resume it
 * stores the value, sets label's sign bit and calls submitEtaClaim(null, null, false, this).
 */
package app.claims;

import au.com.valdevan.domain.model.claimsv2.NewClaimSessionResponseData;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitEtaClaimContinuation extends ContinuationImpl {
    public ClaimWorkflow savedWorkflow;
    public List documents;
    public NewClaimSessionResponseData session;
    public boolean flag;
    public Object result;
    public int label;
    public final ClaimWorkflow workflow;

    public SubmitEtaClaimContinuation(ClaimWorkflow claimWorkflow, ContinuationImpl continuation) {
        super(continuation);
        this.workflow = claimWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.workflow.submitEtaClaim(null, null, false, this);
    }
}
