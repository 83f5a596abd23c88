package app.image;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeWithMessageContinuation extends cd.j_2 implements Function2 {
    public final Function1 action;
    public final String message;

    public InvokeWithMessageContinuation(ad.a_2 continuation, String message, Function1 action) {
        super(2, continuation);
        this.action = action;
        this.message = message;
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        // The argument given to create is ignored. Only the message and action captured at
        // construction carry over to the new instance.
        return new InvokeWithMessageContinuation(continuation, this.message, this.action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeWithMessageContinuation) create(obj, (ad.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Function1 action = this.action;
        // A null action turns this into a no-op that still completes with Unit.
        if (action != null) {
            action.invoke(this.message);
        }
        return Unit.INSTANCE;
    }
}
