/*
 * Handles a failed submission of a new direct debit payment method as a two-argument suspend
 * lambda. Each invoke builds a fresh instance holding the exception, logs the exception with
 * Timber and sends a DirectDebitReducer built with 20 to the view model, all without suspending.
 */
package app.directdebit3;

import kotlin.ResultKt;

import app.directdebit.DirectDebitReducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class DirectDebitSubmitFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object error;

    public final ReviewViewModel viewModel;

    public DirectDebitSubmitFailureHandler(ReviewViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      DirectDebitSubmitFailureHandler handler = new DirectDebitSubmitFailureHandler(viewModel, completion);
      // create stores the incoming value as error, so the fresh copy, not this instance, carries
      // the exception.
      handler.error = value;
      return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      // p1 must be an Exception; any other type throws ClassCastException here.
      return ((DirectDebitSubmitFailureHandler)create((Exception)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the error is logged or any action is sent.
      ResultKt.throwOnFailure(result);
      Exception error = (Exception)this.error;
      Timber.Forest.e(error, "Failed to submit new direct debit payment method");
      DirectDebitReducer reducer = new DirectDebitReducer(20);
      this.viewModel.sendAction(reducer);
      return Unit.INSTANCE;
    }
}
