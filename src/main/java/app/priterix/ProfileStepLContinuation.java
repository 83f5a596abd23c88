/*
 * Saves the state of ClaimsRepository.fetchCategories across suspensions; when resumed it records
 * the result and re-enters fetchCategories with itself as continuation.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileStepLContinuation extends ContinuationImpl {

    public int label;
    public ClaimsRepository owner;
    public final ClaimsRepository owner2;
    public Object result;

    public ProfileStepLContinuation(ClaimsRepository claimsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = claimsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes this resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchCategories(this);
    }
}
