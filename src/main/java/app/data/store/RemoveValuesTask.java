/*
 * Coroutine body that reports removed keys through onDataRemoved. Here the DataListener is given
 * directly instead of being reached through a store object. create() copies the listener and keys
 * onto a new continuation. invoke() casts its first argument to CoroutineScope and runs the copy
 * with Unit, without suspending.
 */
package app.data.store;

import app.events.DataListener;

import app.logging.Logger2;
import app.logging.Logging;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveValuesTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final DataListener listener;
    public final Set keys;

    public RemoveValuesTask(DataListener listener, Set keys, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.keys = keys;
    }

    @NotNull
    @Override
    public final kotlin.coroutines.Continuation create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation completion) {
        return new RemoveValuesTask(this.listener, this.keys, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        return ((RemoveValuesTask) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Set keys = this.keys;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails at once when resumed with a failed result, and nothing is reported to the listener
        // then.
        ResultKt.throwOnFailure($result);
        try {

            // A listener failure is logged with the keys and the message rather than rethrown, so
            // the task always completes with Unit.
            this.listener.onDataRemoved(this.keys);
        } catch (Exception ex) {
            Logger2 logger2 = Logging.instance;
            String msg = ex.getMessage();
            Logger2.log("Tealium-1.7.0", "Exception handling onDataRemoved(" + keys + "): " + msg);
        }
        return Unit.INSTANCE;
    }

}
