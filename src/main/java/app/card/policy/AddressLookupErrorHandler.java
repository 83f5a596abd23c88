/*
 * A suspend lambda for a failed address lookup: it logs the received exception through Timber at
 * error level, then sends a ResultHandler action to the view model. It never suspends and
 * completes with Unit.
 */
package app.card.policy;

import app.refresh.ResultHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class AddressLookupErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object exception;
    public final OrderCardMemberViewModel viewModel;

    public AddressLookupErrorHandler(OrderCardMemberViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object exception, Continuation continuation) {
        // Each call builds a fresh instance with the same view model, so the stored exception
        // belongs to that call only.
        AddressLookupErrorHandler addressLookupErrorHandler = new AddressLookupErrorHandler(this.viewModel, continuation);
        addressLookupErrorHandler.exception = exception;
        return addressLookupErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Exception, so passing any other Throwable fails here with
        // a ClassCastException.
        return ((AddressLookupErrorHandler) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.exception;
        Timber.Forest.e(exception, "Unable to retrieve address details");
        // The action is always built with the value 9 and is sent only after the error has been
        // logged.
        ResultHandler resultHandler = new ResultHandler(9);
        this.viewModel.sendAction(resultHandler);
        return Unit.INSTANCE;
    }
}
