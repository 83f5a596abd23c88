/*
 * Frame for MemberRepository.fetchHandoffNonce, which also keeps a HandoffNonceApi and a String
 * key so they stay available across a suspension.
 */
package app.priterix;

import app.api.HandoffNonceApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchContinuation extends ContinuationImpl {

    public HandoffNonceApi feedRequest;
    public String key;
    public int label;
    public MemberRepository owner;
    public final MemberRepository owner2;
    public Object result;

    public RepositoryFetchContinuation(MemberRepository memberRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = memberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resuming before fetchHandoffNonce runs again with it.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetchHandoffNonce(this);
    }
}
