/*
 * Saves MemberRepository.fetchPolicy across a suspension; when resumed it stores the value, sets
 * the label's sign bit and calls fetchPolicy with null and itself.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {

    public int label;
    public final MemberRepository owner;
    public Object result;

    public RepositoryLoadContinuation(MemberRepository memberRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = memberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPolicy(null, this);
    }
}
