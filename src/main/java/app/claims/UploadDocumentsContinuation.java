/*
 * Carries resume state for ClaimWorkflow.uploadDocuments. On resume it stores the value in result,
 * sets the sign bit of label and re-enters uploadDocuments with two nulls and this continuation.
 */
package app.claims;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadDocumentsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClaimWorkflow workflow;

    public UploadDocumentsContinuation(ClaimWorkflow workflow, ContinuationImpl continuation) {
        super(continuation);
        this.workflow = workflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.workflow.uploadDocuments(null, null, this);
    }
}
