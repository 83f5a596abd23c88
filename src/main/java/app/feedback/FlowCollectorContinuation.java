/*
 * Resume point for SuspendingTask.collect: it stores the resume value and calls collect on the
 * same flow again with a null first argument and itself.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SuspendingTask;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended {@link SuspendingTask#collect} call.
 */
public final class FlowCollectorContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    /** The flow whose collection is suspended. */
    public final SuspendingTask flow;

    public FlowCollectorContinuation(SuspendingTask flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, lower bits unchanged: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
