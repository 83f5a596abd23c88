/*
 * Carries the paused state of ClaimsRepository.submitClaim; when resumed it stores the result,
 * marks the label and re-enters submitClaim with null and this frame.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileStepSContinuation extends ContinuationImpl {

    public int label;
    public final ClaimsRepository owner;
    public Object result;

    public ProfileStepSContinuation(ClaimsRepository claimsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = claimsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitClaim(null, this);
    }
}
