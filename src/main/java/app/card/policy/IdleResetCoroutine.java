package app.card.policy;

import kotlin.ResultKt;

import coroutine.continuation.Continuation2;
import coroutine.lambda.SuspendLambda2;
import coroutine.markers.SuspendMarker;
import coroutine.scope.CoroutineScope2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reloads members only while the current state is not ready. Running it when the state is ready
 * does nothing.
 */
public final class IdleResetCoroutine extends SuspendLambda2 implements Function2 {
    public final OrderCardMemberViewModel viewModel;

    public IdleResetCoroutine(OrderCardMemberViewModel viewModel, Continuation2 continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new IdleResetCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IdleResetCoroutine) create((CoroutineScope2) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        OrderCardMemberViewModel viewModel = this.viewModel;
        // state must hold a PolicyListState, otherwise the cast throws.
        if (!((PolicyListState) viewModel.state.getValue()).isReady()) {
            viewModel.loadMembers();
        }
        return Unit.INSTANCE;
    }
}
