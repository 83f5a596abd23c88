/*
 * Holds the resume state for StoreOwnerLambda.emit and re-enters emit when resumed.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public final StoreOwnerLambda owner;
    public FlowCollector collector;
    public int label;

    public CollectContinuation( StoreOwnerLambda owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        // Keeps the resumed value and sets the sign bit of label so emit can tell it is being
        // resumed, then calls emit with null and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this );
    }
}
