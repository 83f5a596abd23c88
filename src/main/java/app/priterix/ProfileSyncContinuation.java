/*
 * Suspended state of ClaimsRepository.fetchChecklist, with two spare repository slots alongside
 * the final owner2 that invokeSuspend calls back into.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuation extends ContinuationImpl {

    public int label;
    public ClaimsRepository other;
    public ClaimsRepository owner;
    public final ClaimsRepository owner2;
    public Object result;

    public ProfileSyncContinuation(ClaimsRepository claimsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = claimsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so fetchChecklist treats this as a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchChecklist(this);
    }
}
