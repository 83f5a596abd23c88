package app.directdebit;

import ad.Continuation;

import app.claims.load.TargetingContinuation;

import cd.ContinuationImpl;

public final class DataSourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TargetingContinuation dataSource;

    public DataSourceContinuation(TargetingContinuation dataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // result and label are set before re-entering emit, so the resumed call sees the value it
        // was waiting for.
        return this.dataSource.emit(null, this);
    }
}
