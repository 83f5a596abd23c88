/*
 * Runs as a suspend error handler for EditAddressViewModel. Given an Exception, it picks a state
 * update and passes it to the view model's update method. invoke builds a fresh copy through
 * create and runs invokeSuspend straight away; the body never suspends.
 */
package app.ui.callbacks;

import app.endpoint.EndpointException;
import app.navigation2.StateViewModel;
import app.refresh.ResultHandler;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlingContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; invokeSuspend reads it back as an Exception.
     */
    public Object error;
    public final EditAddressViewModel sink;

    public ErrorHandlingContinuation(EditAddressViewModel editAddressViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sink = editAddressViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ErrorHandlingContinuation errorHandlingContinuation = new ErrorHandlingContinuation(this.sink, continuation);
        // Each invoke works on a new instance, so the error stored by one call does not carry into
        // another.
        errorHandlingContinuation.error = obj;
        return errorHandlingContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorHandlingContinuation) create((Exception) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; with invoke's Unit argument it returns
        // normally.
        ResultKt.throwOnFailure(obj);
        Exception exc = (Exception) this.error;
        boolean isEndpointError = exc instanceof EndpointException;
        StateViewModel viewModel = this.sink;
        // An EndpointException becomes an alert carrying its message through ErrorStateMapper kind
        // 0. Any other exception gets ResultHandler(12) instead.
        if (isEndpointError) {
            viewModel.update(new ErrorStateMapper(exc, 0));
        } else {
            viewModel.update(new ResultHandler(12));
        }
        return Unit.INSTANCE;
    }
}
