/*
 * A two-argument suspend lambda that, when run, hands its stored message to an optional
 * one-argument callback and completes with Unit. create copies message and action into a new
 * instance bound to the given continuation, and invoke then resumes that copy with Unit.
 */
package app.image;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeWithMessageContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final String message;

    public InvokeWithMessageContinuation(kotlin.coroutines.Continuation continuation, String message, Function1 action) {
        super(2, continuation);
        this.action = action;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument is ignored, so each run uses the message and action captured at
        // construction.
        return new InvokeWithMessageContinuation(continuation, this.message, this.action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeWithMessageContinuation) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Function1 action = this.action;
        // A null action turns the run into a no-op that still returns Unit.
        if (action != null) {
            action.invoke(this.message);
        }
        return Unit.INSTANCE;
    }
}
