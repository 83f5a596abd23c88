/*
 * Logs an exception through Timber and sets the owning ClaimsHomeViewModel's loading state to
 * ERROR, in the form of a two-argument suspend lambda. invoke first builds a fresh copy through
 * create, which stores the exception in error, and then runs invokeSuspend on that copy, so each
 * call works on its own instance and field.
 */
package app.claims.home;

import kotlin.ResultKt;
import app.benefits.header.LoadState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ErrorLoggingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClaimsHomeViewModel viewModel;

    public Object error;

    public ErrorLoggingCoroutine(ClaimsHomeViewModel claimsHomeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = claimsHomeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorLoggingCoroutine errorLoggingCoroutine = new ErrorLoggingCoroutine(this.viewModel, continuation);
        errorLoggingCoroutine.error = obj;
        return errorLoggingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorLoggingCoroutine) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * It has no suspension point. A failed resume result is rethrown first; otherwise the stored
     * exception is logged, ERROR is set and Unit is returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Exception exc = (Exception) this.error;
        Timber.Forest forest = Timber.Forest;
        forest.e(exc);
        this.viewModel.getLoadingState().setValue(LoadState.ERROR);
        return Unit.INSTANCE;
    }
}
