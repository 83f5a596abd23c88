/*
 * Runs as a non-suspending two-argument block whose result replaces the current FeedCacheRecord.
 * data and owner are fixed at construction, and each create call makes a copy that carries them.
 */
package app.feed;

import au.com.valdevan.domain.model.feed.FeedApiContent;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the fetched data in a CachedFeed stamped with the current time, and returns it inside a
 * FeedCacheRecord.
 */
public final class BuildFeedItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FeedApiContent.Data data;
    public final ComponentProvider owner;

    public BuildFeedItemCoroutine( FeedApiContent.Data data, ComponentProvider owner, Continuation completion) {
        super(2, completion);
        this.data = data;
        this.owner = owner;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        BuildFeedItemCoroutine coroutine = new BuildFeedItemCoroutine( this.data, this.owner,
                completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // invoke casts its first argument to FeedCacheRecord, so any other type throws
        // ClassCastException before the body runs.
        return ((BuildFeedItemCoroutine) create((FeedCacheRecord) state, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Milliseconds since the epoch, taken when the block runs rather than when the data was
        // fetched, so the stamp marks the time of caching.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        CachedFeed cachedFeed = new CachedFeed( data, timeInMillis);
        // Returns a new record each time; nothing from the record passed to invoke is carried
        // over.
        return new FeedCacheRecord(cachedFeed);
    }
}
