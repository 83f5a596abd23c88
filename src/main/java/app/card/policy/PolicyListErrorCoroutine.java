/*
 * Error handler coroutine for a failed policy-list load: invoke binds the thrown exception to a
 * fresh instance, invokeSuspend logs it through Timber and then sends a ResultHandler built with 8
 * to the OrderCardMemberViewModel. It completes with Unit without suspending.
 */
package app.card.policy;

import kotlin.ResultKt;
import app.refresh.ResultHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class PolicyListErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from the first argument of invoke, and read back as an Exception in
     * invokeSuspend.
     */
    public Object error;
    public final OrderCardMemberViewModel viewModel;

    public PolicyListErrorCoroutine(OrderCardMemberViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object error, Continuation continuation) {
        // The error is stored on the new instance, so each failure is handled by its own coroutine
        // object.
        PolicyListErrorCoroutine coroutine = new PolicyListErrorCoroutine(viewModel, continuation);
        coroutine.error = error;
        return coroutine;
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        // The first argument must be an Exception; any other type fails the cast with
        // ClassCastException.
        return ((PolicyListErrorCoroutine) create((Exception) error, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) error;
        // The exception is logged with its stack trace before the view model is told of the
        // failure.
        Timber.Forest.e(exception, "Unable to retrieve policy list");
        ResultHandler handler = new ResultHandler(8);
        viewModel.sendAction(handler);
        return Unit.INSTANCE;
    }
}
