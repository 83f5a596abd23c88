/*
 * Suspend lambda that receives an error: create copies the view model and stores the argument as
 * error, and invoke runs the body at once. The body logs the exception through Timber and sends a
 * DirectDebitReducer built with 13 to the view model. It never suspends and always returns Unit.
 */
package app.directdebit2;

import kotlin.ResultKt;

import app.directdebit.DirectDebitReducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class LogLandingErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final DirectDebitLandingViewModel viewModel;
    /**
     * Filled in only by create; the body casts it to Exception.
     */
    public Object error;

    public LogLandingErrorContinuation(DirectDebitLandingViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        LogLandingErrorContinuation continuation = new LogLandingErrorContinuation(this.viewModel, completion);
        continuation.error = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        // The first argument must be an Exception, or the cast fails before create runs.
        return ((LogLandingErrorContinuation) this.create((Exception) error, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure, so nothing is logged or sent in that
        // case.
        ResultKt.throwOnFailure(result);
        Exception error = (Exception) this.error;
        Timber.Forest.e(error, "Error fetching direct debit landing page");
        DirectDebitReducer reducer = new DirectDebitReducer(13);
        this.viewModel.sendAction(reducer);
        return Unit.INSTANCE;
    }
}
