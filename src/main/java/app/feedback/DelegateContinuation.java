/*
 * Resume point for Lookup.find: it stores the resume value and calls find again with null and
 * itself.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.lookup.Lookup;

/**
 * Continuation for a suspended {@link Lookup#find} call.
 */
public final class DelegateContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final Lookup lookup;

    public DelegateContinuation(Lookup lookup, Continuation continuation) {
        super(continuation);
        this.lookup = lookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, lower bits kept: label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return lookup.find(null, this);
    }
}
