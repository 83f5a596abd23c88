/*
 * Coroutine body that reloads the members of an OrderCardMemberViewModel only when its current
 * state is not ready, so a state that is already ready is left as is. It completes with Unit on
 * its first run without suspending.
 */
package app.card.policy;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IdleResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderCardMemberViewModel viewModel;

    public IdleResetCoroutine(OrderCardMemberViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value passed in is ignored; the new instance keeps the same view model and takes the
        // new continuation.
        return new IdleResetCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but not kept by create.
        return ((IdleResetCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown before the state is read.
        ResultKt.throwOnFailure(result);
        OrderCardMemberViewModel viewModel = this.viewModel;
        // Example: a state whose isReady is false triggers loadMembers; a ready state returns at
        // once with nothing loaded.
        if (!viewModel.getState().getValue().isReady()) {
            // loadMembers is internal: Java calls it by the name Kotlin gives it in this module.
            viewModel.loadMembers$member_app();
        }
        return Unit.INSTANCE;
    }
}
