package app.directdebit;

import app.data.Lookup;

public final class ApiCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final Lookup api;

    public ApiCallContinuation(Lookup api, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters lookup with this continuation, so the call picks up the stored result and
        // flagged label.
        return this.api.lookup(null, this);
    }
}
