/*
 * Resume point for MarketingPromptViewModel.resolveNotificationsState$member_app. It keeps the
 * resumed result and the label, then hands itself back to that method, which continues from the
 * saved label.
 */
package app.sydalor;

public final class ConsentSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MarketingPromptViewModel owner;

    public ConsentSaveContinuation(MarketingPromptViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveNotificationsState$member_app(this);
    }
}
