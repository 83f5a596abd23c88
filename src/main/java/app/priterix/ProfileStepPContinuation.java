/*
 * Holds the state of ClaimsRepository.fetchClaimSubmission between suspensions and re-enters that
 * method with itself, after setting the label's sign bit.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileStepPContinuation extends ContinuationImpl {

    public int label;
    public final ClaimsRepository owner;
    public Object result;

    public ProfileStepPContinuation(ClaimsRepository claimsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = claimsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchClaimSubmission(this);
    }
}
