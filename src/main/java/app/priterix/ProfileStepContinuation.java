/*
 * Frame for CapabilityLoader.fetchCapabilities that keeps its label and result while suspended and
 * hands itself back to that method on resume.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileStepContinuation extends ContinuationImpl {

    public int label;
    public CapabilityLoader owner;
    public final CapabilityLoader owner2;
    public Object result;

    public ProfileStepContinuation(CapabilityLoader capabilityLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = capabilityLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resuming before fetchCapabilities is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchCapabilities(this);
    }
}
