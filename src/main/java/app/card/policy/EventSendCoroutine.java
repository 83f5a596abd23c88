package app.card.policy;

import kotlin.ResultKt;
import app.refresh.ResultHandler;

import coroutine.continuation.Continuation2;
import coroutine.lambda.SuspendLambda2;
import coroutine.markers.SuspendMarker;
import coroutine.scope.CoroutineScope2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Applies ResultHandler(5) to the order-card view model's state. The body never suspends.
 */
public final class EventSendCoroutine extends SuspendLambda2 implements Function2 {
    public final OrderCardMemberViewModel viewModel;

    public EventSendCoroutine(OrderCardMemberViewModel viewModel, Continuation2 continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new EventSendCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every invoke builds a fresh instance through create, so runs never share state.
        return ((EventSendCoroutine) create((CoroutineScope2) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is touched.
        ResultKt.throwOnFailure(result);
        ResultHandler handler = new ResultHandler(5);
        viewModel.update(handler);
        return Unit.INSTANCE;
    }
}
