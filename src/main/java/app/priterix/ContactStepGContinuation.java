/*
 * Frame for AppDataManager.fetchDisclaimer, keeping its label and result so the method can pick up
 * where it paused when invokeSuspend calls it back.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactStepGContinuation extends ContinuationImpl {

    public int label;
    public AppDataManager owner;
    public final AppDataManager owner2;
    public Object result;

    public ContactStepGContinuation(AppDataManager appDataManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = appDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label's sign bit so fetchDisclaimer sees a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchDisclaimer(this);
    }
}
