/*
 * Logs an Exception through Timber inside a suspend lambda, then applies StateReducer(16) to the
 * view model. create copies the view model into a new instance and stores the incoming value in
 * exception, and invoke always goes through create, so each call gets its own frame. The body
 * never suspends and returns Unit after the reducer runs.
 */
package app.directdebit4;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.payments2.StateReducer;

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class PaymentFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object exception;
   public final DirectDebitPaymentViewModel viewModel;

   public PaymentFailureLogger(DirectDebitPaymentViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      PaymentFailureLogger lambda = new PaymentFailureLogger(this.viewModel, $completion);
      lambda.exception = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p$completion) {
      // The cast means a non-null first argument that is not an Exception throws
      // ClassCastException before create runs.
      return ((PaymentFailureLogger)this.create((Exception)p1, (Continuation)p$completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result is rethrown here, so neither logging nor the reducer happens in that case.
      ResultKt.throwOnFailure($result);
      Exception exception = (Exception)this.exception;
      Timber.Forest.e(exception);
      // This file's only difference from its siblings in this package is the argument 16, where
      // the others use 18, 20 and 22.
      StateReducer reducer = new StateReducer(16);
      viewModel.reduce(reducer);
      return Unit.INSTANCE;
   }
}
