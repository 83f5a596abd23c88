/*
 * Holds the resume state for ComponentProvider.fetch and calls fetch again when resumed.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ComponentProvider owner;

    public FetchContinuation(ComponentProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        // Marks the sign bit of label, then re-enters fetch with null, two zero arguments and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ComponentProvider.fetch( owner, null, 0L, 0L, this );
    }
}
