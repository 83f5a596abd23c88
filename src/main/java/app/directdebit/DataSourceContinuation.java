/*
 * Continuation that stores the resumed result and re-enters TargetingContinuation.emit with
 * itself, so emit can pick up from the state kept in label and result.
 */
package app.directdebit;

import app.claims.load.TargetingContinuation;

public final class DataSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The object whose emit call this continuation resumes.
     */
    public final TargetingContinuation dataSource;

    public DataSourceContinuation(TargetingContinuation dataSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.emit(null, this);
    }
}
