package app.refresh;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for CampaignBase.retryOnFailure (a guess from its four arguments). It holds the callbacks, retry count, flags and state index
 * across a suspension.
 */
public final class ResumeRefreshState extends ContinuationImpl {
    public Function1 onSuccess;
    public Function1 onFailure;
    public Function1 onComplete;
    public int flags;
    public int retryCount;
    public Object result;
    public int stateIndex;
    public final CampaignBase owner;

    public ResumeRefreshState(CampaignBase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption of the suspended call.
        this.stateIndex |= Integer.MIN_VALUE;
        // Re-entry always passes null for the three middle arguments.
        return CampaignBase.Companion.retryOnFailure(this.owner, null, null, null, this);
    }
}
