/*
 * Resume point for TargetingContinuation.fetchTargeting: resuming stores the incoming value and
 * calls fetchTargeting on the same instance with null and itself.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.claims.load.TargetingContinuation;

/**
 * Continuation for a suspended {@link TargetingContinuation#fetchTargeting} call.
 */
public final class FlowStoreContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    /** The targeting fetch loop. */
    public final TargetingContinuation targeting;

    public FlowStoreContinuation(TargetingContinuation targeting,
                                 Continuation continuation) {
        super(continuation);
        this.targeting = targeting;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the rest, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return targeting.fetchTargeting(null, this);
    }
}
