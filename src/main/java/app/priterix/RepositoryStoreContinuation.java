package app.priterix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStoreContinuation extends ContinuationImpl {

    public int label;
    public MemberRepository owner;
    public final MemberRepository owner2;
    public Object result;

    public RepositoryStoreContinuation(MemberRepository memberRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = memberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags that this frame is resuming, so fetchPriteRix on owner2 continues
        // from its stored label without a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchPriteRix(this);
    }
}
