/*
 * Behaves exactly like ClearStateCoroutine: a two-argument suspend block with no captured values
 * that maps any FeedCacheRecord to one holding null.
 */
package app.feed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Ignores its input and always yields a FeedCacheRecord holding null, without suspending.
 */
public final class LoadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    @Override
    public final Continuation create( Object value, Continuation completion) {
        // Each create call builds a fresh instance with arity 2, tied to the given continuation,
        // then stores the incoming value.
        LoadStateCoroutine coroutine = new LoadStateCoroutine( 2, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // Casting to FeedCacheRecord means that invoking with another type throws
        // ClassCastException before invokeSuspend runs.
        return ((LoadStateCoroutine) create((FeedCacheRecord) state, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure. invoke passes Unit, so the call falls through.
        ResultKt.throwOnFailure(result);
        return new FeedCacheRecord(null);
    }

    public LoadStateCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
