/*
 * Carries the saved state of AppDataManager.initApiDiscovery across a suspension and, once
 * resumed, re-enters that method with itself as the continuation.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactStepEContinuation extends ContinuationImpl {

    public int label;
    public AppDataManager owner;
    public final AppDataManager owner2;
    public Object result;

    public ContactStepEContinuation(AppDataManager appDataManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = appDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells initApiDiscovery that this is a resume of an existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.initApiDiscovery(this);
    }
}
