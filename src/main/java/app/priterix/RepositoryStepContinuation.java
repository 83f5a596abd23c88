/*
 * Frame for MemberRepository.updateMemberDetails, which stores the resumed value and re-enters the
 * method with null and itself.
 */
package app.priterix;

import app.endpoint.UnknownError;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepContinuation extends ContinuationImpl {

    public int label;
    public MemberRepository owner;
    public final MemberRepository owner2;
    public Object result;

    public RepositoryStepContinuation(MemberRepository memberRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = memberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets updateMemberDetails tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.updateMemberDetails(null, this);
    }
}
