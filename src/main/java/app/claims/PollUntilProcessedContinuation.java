/*
 * Carries resume state for ClaimWorkflow.pollUntilProcessed. Besides result and label, it has
 * fields for a workflow, the latest ClaimStatusCheckData and three int counters that the method
 * can store before suspending. On resume it re-enters pollUntilProcessed with two nulls and
 * itself.
 */
package app.claims;

import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollUntilProcessedContinuation extends ContinuationImpl {
    public ClaimWorkflow savedWorkflow;
    public ClaimStatusCheckData claimStatusCheckData;
    public int savedCounter;
    public int savedIndex;
    public int savedLimit;
    public Object result;
    public int label;
    public final ClaimWorkflow workflow;

    public PollUntilProcessedContinuation(ClaimWorkflow workflow, ContinuationImpl continuation) {
        super(continuation);
        this.workflow = workflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.workflow.pollUntilProcessed(null, null, this);
    }
}
