/*
 * A continuation that keeps the state of RefreshManager.refreshSuspending across a suspension and
 * re-enters that method with itself when resumed.
 */
package app.refresh;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateMachine extends ContinuationImpl {
    public RefreshManager source;
    public Object result;
    public int label;
    public final RefreshManager owner;

    public ResumeStateMachine(RefreshManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption of the suspended call.
        label |= Integer.MIN_VALUE;
        // Passing this continuation back lets refreshSuspending read result and label and continue
        // from its saved step.
        return this.owner.refreshSuspending(this);
    }
}
