/*
 * Saves the state of AppDataManager.applyDarkMode between suspensions; invokeSuspend stores the
 * incoming value and calls applyDarkMode again, passing this frame.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactStepFContinuation extends ContinuationImpl {

    public int label;
    public AppDataManager owner;
    public final AppDataManager owner2;
    public Object result;

    public ContactStepFContinuation(AppDataManager appDataManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = appDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit set here flags the call below as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.applyDarkMode(this);
    }
}
