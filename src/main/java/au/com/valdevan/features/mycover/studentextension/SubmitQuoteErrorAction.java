/*
 * Coroutine error handler that logs a caught exception as extend_submit_quote_error and emits
 * action 15 to the view model.
 */
package au.com.valdevan.features.mycover.studentextension;

import kotlin.ResultKt;

import au.com.valdevan.domain.model.UiActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class SubmitQuoteErrorAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create; invokeSuspend reads it as an Exception.
     */
    public Object exception;
    public final ExtendCoverViewModel viewModel;

    public SubmitQuoteErrorAction(ExtendCoverViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object exception, kotlin.coroutines.Continuation continuation) {
        // A new instance per invocation, so each run holds only its own exception while sharing
        // the same viewModel.
        SubmitQuoteErrorAction action = new SubmitQuoteErrorAction(this.viewModel, continuation);
        action.exception = exception;
        return action;
    }

    @Override
    public final Object invoke(Object exception, Object continuation) {
        // Passing a non-Exception as the first argument fails this cast before anything is logged.
        return ((SubmitQuoteErrorAction) this.create((Exception) exception, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before the exception is logged.
        ResultKt.throwOnFailure(result);
        Exception error = (Exception) this.exception;
        Timber.Forest.e(error, "extend_submit_quote_error");
        UiActionFunction action = new UiActionFunction(15);
        this.viewModel.emitAction(action);
        return Unit.INSTANCE;
    }
}
