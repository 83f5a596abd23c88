/*
 * Continuation for updateRebateTier: invokeSuspend saves the delivered result, then calls that
 * method again with null as its first argument and this object as its continuation.
 */
package app.agr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRebateTierContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AgrRepository repository;

    public UpdateRebateTierContinuation(AgrRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the state machine that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // OR-ing MIN_VALUE sets only the top bit of label and leaves its other bits unchanged.
      return repository.updateRebateTier(null, this);
    }
}
