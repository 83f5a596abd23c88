/*
 * Coroutine body that passes one key and its Serializable value to the listener of an
 * ActivityRetainedComponent through onDataUpdated. create() rebuilds the task with the same store,
 * key and value for a new continuation. invoke() expects a CoroutineScope and that continuation,
 * then runs invokeSuspend, which never suspends and always returns Unit.
 */
package app.data.store;

import app.logging.Logger2;
import app.logging.Logging;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PutValueTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityRetainedComponent store;
    public final String key;
    public final Serializable value;

    public PutValueTask(ActivityRetainedComponent store,
                        String key,
                        Serializable value,
                        kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @NotNull
    @Override
    public final kotlin.coroutines.Continuation create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation completion) {
         return new PutValueTask(this.store, this.key, this.value, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        // The first argument is cast to CoroutineScope, so passing anything else throws
        // ClassCastException before the body runs.
        return ((PutValueTask) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Serializable value = this.value;
        String key = this.key;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Any Exception from the listener is caught and logged with the key, the value's string
        // form and the message, so a failing listener does not fail the coroutine.
        try {

            this.store.listener.onDataUpdated(this.value, this.key);
        } catch (Exception ex) {
            Logger2 logger2 = Logging.instance;
            String msg = ex.getMessage();

            Logger2.log("Tealium-1.7.0", "Exception handling onDataUpdated(" + key + ", " + value + "): " + msg);

        }
        return Unit.INSTANCE;
    }

}
