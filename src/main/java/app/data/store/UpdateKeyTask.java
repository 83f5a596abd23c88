/*
 * Coroutine body that reports a ClickLambda's value under a key to a DataListener through
 * onDataUpdated. The value sent is what TimeSource.readValue gives for the data, or the data's own
 * value field when that is null. create() copies the data, listener and key onto a new
 * continuation, and invoke() runs the copy with Unit without suspending.
 */
package app.data.store;

import app.adapter.text.TimeSource;

import app.events.DataListener;

import app.logging.Logger2;
import app.logging.Logging;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateKeyTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ClickLambda data;
    public final DataListener listener;
    public final String key;

    public UpdateKeyTask(ClickLambda data,
                         DataListener listener,
                         String key,
                         kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.data = data;
        this.listener = listener;
        this.key = key;
    }

    @NotNull
    @Override
    public final kotlin.coroutines.Continuation create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation completion) {
        return new UpdateKeyTask(data, listener, key, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        return ((UpdateKeyTask) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        String key = this.key;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        try {
            // readValue is inside the try, so a failure here is logged the same way as a listener
            // error.
            Object value = TimeSource.readValue(data);


            // Fallback example: if readValue returns null and data.value is 5, the listener
            // receives 5 for the key.
            Object encodedValue = value != null ? value : data.value;
            this.listener.onDataUpdated(encodedValue, this.key);
        } catch (Exception ex) {
            Logger2 logger2 = Logging.instance;

            String msg = ex.getMessage();

            // The log prints the data object itself, not the value that was sent.
            Logger2.log("Tealium-1.7.0", "Exception handling onDataUpdated(" + key + ", " + data
                    + "): " + msg);

        }
        return Unit.INSTANCE;
    }
}
