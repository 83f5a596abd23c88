/*
 * Carries MemberRepository.loadUserContactData through a suspension with an untyped owner slot,
 * and calls it back with null and itself on resume.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResetContinuation extends ContinuationImpl {

    public Object owner;
    public int label;
    public final MemberRepository owner2;
    public Object result;

    public RepositoryResetContinuation(MemberRepository memberRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = memberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.loadUserContactData(null, this);
    }
}
