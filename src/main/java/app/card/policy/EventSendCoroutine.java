/*
 * Coroutine body that applies one state update to an OrderCardMemberViewModel: when run it
 * rethrows any failure delivered on resume, passes a ResultHandler built with 5 to the view
 * model's update, and completes with Unit without suspending.
 */
package app.card.policy;

import kotlin.ResultKt;
import app.refresh.ResultHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderCardMemberViewModel viewModel;

    public EventSendCoroutine(OrderCardMemberViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each launch gets a fresh instance bound to the same view
        // model and the new continuation.
        return new EventSendCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast for the type check only and is then dropped by create.
        return ((EventSendCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the view model is touched.
        ResultKt.throwOnFailure(result);
        ResultHandler handler = new ResultHandler(5);
        viewModel.update((kotlin.jvm.functions.Function1) handler);
        return Unit.INSTANCE;
    }
}
