package app.data.store;

import app.adapter.text.TimeSource;

import app.events.DataListener;

import app.logging.Logger2;
import app.logging.Logging;

import kotlin.ResultKt;

import Fe.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that reports one key's current value to the listener.
 */
public final class UpdateKeyTask extends cd.j_2 implements Function2 {

    public final ClickLambda data;
    public final DataListener listener;
    public final String key;

    public UpdateKeyTask(ClickLambda data,
                         DataListener listener,
                         String key,
                         ad.a_2 continuation) {
        super(2, continuation);
        this.data = data;
        this.listener = listener;
        this.key = key;
    }

    @NotNull
    @Override
    public final ad.a_2 create(@Nullable Object obj, @NotNull ad.a_2 completion) {
        return new UpdateKeyTask(data, listener, key, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        // Each invocation builds a new task bound to the given completion, then runs it.
        return ((UpdateKeyTask) create((C_2) p1, (ad.a_2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        String key = this.key;
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        try {
            Object value = TimeSource.readValue(data);


            // Falls back to the held raw value when readValue returns null.
            Object encodedValue = value != null ? value : data.value;
            // Listener exceptions, including checked ones, are logged here and not rethrown.
            this.listener.onDataUpdated(encodedValue, this.key);
        } catch (Exception ex) {
            Logger2 logger2 = Logging.instance;

            String msg = ex.getMessage();

            // Only the message is logged, not the stack trace. A null message prints as "null".
            Logger2.log("Tealium-1.7.0", "Exception handling onDataUpdated(" + key + ", " + data
                    + "): " + msg);

        }
        // Always returns Unit after the call completes or its exception is logged.
        return Unit.INSTANCE;
    }
}
