/*
 * Suspend lambda of arity two that calls onFinished on its listener, when one is present, and then
 * completes with Unit. invoke builds a new copy through create, which drops the scope argument,
 * and runs it with Unit as the result.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that notifies an optional completion listener, then finishes.
 */
public final class ListenerNotifierB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletionListener listener;

    /**
     * @param listener optional completion listener to notify
     * @param continuation the completion continuation
     */
    public ListenerNotifierB(CompletionListener listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        return new ListenerNotifierB(listener, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Casts require a CoroutineScope first and a Continuation second; any other type throws
        // ClassCastException.
        return ((ListenerNotifierB) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before the listener is reached, so onFinished runs only on
        // success.
        ResultKt.throwOnFailure(result);
        CompletionListener cl = this.listener;
        if (cl != null) {
            cl.onFinished();
        }
        return Unit.INSTANCE;
    }
}
