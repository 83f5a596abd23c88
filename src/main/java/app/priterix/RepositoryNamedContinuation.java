/*
 * Suspended state of MemberRepository.loadUserContactDataForId, holding an untyped owner slot and
 * a name string alongside the repository it resumes.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryNamedContinuation extends ContinuationImpl {

    public Object owner;
    public int label;
    public String name;
    public final MemberRepository owner2;
    public Object result;

    public RepositoryNamedContinuation(MemberRepository memberRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = memberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so loadUserContactDataForId continues this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.loadUserContactDataForId(null, this);
    }
}
