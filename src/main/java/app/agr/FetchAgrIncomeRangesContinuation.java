/*
 * Continuation for fetchAgrIncomeRanges: it holds the repository and the result and label slots,
 * and invokeSuspend saves the delivered result and then calls that method again, passing itself
 * in.
 */
package app.agr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAgrIncomeRangesContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AgrRepository repository;

    public FetchAgrIncomeRangesContinuation(AgrRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the state machine that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // OR-ing MIN_VALUE sets only the top bit of label and leaves its other bits unchanged.
      return repository.fetchAgrIncomeRanges(this);
    }
}
