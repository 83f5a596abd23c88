/*
 * Holds the paused state of AppDataManager.clearPushToken, meaning its label, the value it resumed
 * with and the manager to call back into.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactStepDContinuation extends ContinuationImpl {

    public int label;
    public AppDataManager owner;
    public final AppDataManager owner2;
    public Object result;

    public ContactStepDContinuation(AppDataManager appDataManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = appDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks this frame as resuming before it goes back to
        // clearPushToken.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.clearPushToken(this);
    }
}
