/*
 * Resume object for SuspendingTask.collect: each resume stores the incoming value in result and
 * calls collect again with a null first argument and this object.
 */
package app.network2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.SuspendingTask;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendingTask owner;
    public Object result;

    public SuspendContinuation(SuspendingTask suspendingTask, Continuation continuation) {
        super(continuation);
        this.owner = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Only the top bit is added; for example, label 1 becomes Integer.MIN_VALUE + 1.
        this.label = Integer.MIN_VALUE | i;
        return this.owner.collect(null, this);
    }

    public int label;
}
