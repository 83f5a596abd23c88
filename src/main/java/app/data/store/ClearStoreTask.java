/*
 * Coroutine body that flushes the dataStore of an ActivityRetainedComponent. create() makes a
 * fresh copy bound to a new continuation, and invoke() runs that copy with Unit. invokeSuspend()
 * does the work without suspending and returns Unit.
 */
package app.data.store;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClearStoreTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityRetainedComponent store;

    public ClearStoreTask(ActivityRetainedComponent store,
                          kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @NotNull
    @Override
    public final kotlin.coroutines.Continuation create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation completion) {
        return new ClearStoreTask(this.store, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        return ((ClearStoreTask) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure($result);
        // Unlike the listener tasks there is no catch here, so an exception from flush escapes to
        // whatever runs this coroutine.
        this.store.dataStore.flush();
        return Unit.INSTANCE;
    }

}
