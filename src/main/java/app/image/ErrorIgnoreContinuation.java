package app.image;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorIgnoreContinuation extends cd.j_2 implements Function2 {

    public ErrorIgnoreContinuation(int i, ad.a_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        // Each call builds a fresh arity-2 instance; the incoming argument is dropped, so the body
        // never sees it.
        return new ErrorIgnoreContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorIgnoreContinuation) create(obj, (ad.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // Completes at once with Unit and does nothing else, so any value passed in is ignored.
        return Unit.INSTANCE;
    }
}
