/*
 * Keeps the paused state of Lookup.emit; on resume it stores the value, sets the label's sign bit
 * and calls emit on the same Lookup with null and itself.
 */
package app.priterix;

import app.collector.Lookup;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoverStepBContinuation extends ContinuationImpl {

    public int label;
    public final Lookup owner;
    public Object result;

    public CoverStepBContinuation(Lookup lookup, Continuation continuation) {
        super(continuation);
        this.owner = lookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
