/*
 * Holds the state of MemberRepository.fetchUserContactData between suspensions; on resume it
 * records the value, flags the label's sign bit and calls fetchUserContactData with itself.
 */
package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryClearContinuation extends ContinuationImpl {

    public int label;
    public final MemberRepository owner;
    public Object result;

    public RepositoryClearContinuation(MemberRepository memberRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = memberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserContactData(this);
    }
}
