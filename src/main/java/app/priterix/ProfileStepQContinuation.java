/*
 * Frame for ClaimsRepository.fetchClaimsHome, keeping its label and result so it can resume.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileStepQContinuation extends ContinuationImpl {

    public int label;
    public ClaimsRepository owner;
    public final ClaimsRepository owner2;
    public Object result;

    public ProfileStepQContinuation(ClaimsRepository claimsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = claimsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so fetchClaimsHome reuses the frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchClaimsHome(this);
    }
}
