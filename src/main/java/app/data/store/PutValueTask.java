package app.data.store;

import app.logging.Logger2;
import app.logging.Logging;

import kotlin.ResultKt;

import Fe.C_2;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reports a single key's new value to the store's listener.
 */
public final class PutValueTask extends cd.j_2 implements Function2 {

    public final ActivityRetainedComponent store;
    public final String key;
    public final Serializable value;

    public PutValueTask(ActivityRetainedComponent store,
                        String key,
                        Serializable value,
                        ad.a_2 continuation) {
        super(2, continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @NotNull
    @Override
    public final ad.a_2 create(@Nullable Object obj, @NotNull ad.a_2 completion) {
         // Copies the store, key and value into a new task for each completion.
         return new PutValueTask(this.store, this.key, this.value, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        return ((PutValueTask) create((C_2) p1, (ad.a_2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Serializable value = this.value;
        String key = this.key;
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        try {

            // Argument order is value first, then key.
            this.store.listener.onDataUpdated(this.value, this.key);
        } catch (Exception ex) {
            Logger2 logger2 = Logging.instance;
            String msg = ex.getMessage();

            // Concatenation calls the value's toString. A null value prints as "null".
            Logger2.log("Tealium-1.7.0", "Exception handling onDataUpdated(" + key + ", " + value + "): " + msg);

        }
        return Unit.INSTANCE;
    }

}
