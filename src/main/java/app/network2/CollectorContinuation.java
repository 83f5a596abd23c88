/*
 * Resume object for SuspendingTask.collect. It stores the value it is resumed with in result and
 * calls collect again with a null first argument and itself.
 */
package app.network2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SuspendingTask;

public final class CollectorContinuation extends ContinuationImpl {
    public final SuspendingTask owner;
    public Object result;

    public CollectorContinuation(SuspendingTask suspendingTask, Continuation continuation) {
        super(continuation);
        this.owner = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the top bit and keeps the low bits, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label = Integer.MIN_VALUE | i;
        return this.owner.collect(null, this);
    }

    public FlowCollector collector;
    public int label;
}
