/*
 * Coroutine body that reports a set of removed keys to the listener of an
 * ActivityRetainedComponent through onDataRemoved. create() copies the store and keys onto a new
 * continuation, and invoke() runs the copy with Unit. The body never suspends.
 */
package app.data.store;

import app.logging.Logger2;
import app.logging.Logging;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveKeysTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityRetainedComponent store;
    /**
     * Raw Set that is passed as is to onDataRemoved; no copy is made, so the listener sees the
     * caller's set.
     */
    public final Set keys;

    public RemoveKeysTask(ActivityRetainedComponent store, Set keys,
                          kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.keys = keys;
    }

    @NotNull
    @Override
    public final kotlin.coroutines.Continuation create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation completion) {
        return new RemoveKeysTask(this.store, this.keys, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        return ((RemoveKeysTask) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Set keys = this.keys;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed resume result before the listener is called.
        ResultKt.throwOnFailure($result);
        // Exceptions from the listener are swallowed after the key set and the message are logged,
        // and Unit is returned either way.
        try {

            this.store.listener.onDataRemoved(this.keys);
        } catch (Exception ex) {
            Logger2 logger2 = Logging.instance;
            String msg = ex.getMessage();

            Logger2.log("Tealium-1.7.0", "Exception handling onDataRemoved(" + keys + "): " + msg);
        }
        return Unit.INSTANCE;
    }

}
