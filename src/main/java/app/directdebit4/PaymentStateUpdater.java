/*
 * Applies StateReducer(20) to the view model from a suspend lambda, without logging, and returns
 * Unit. create ignores its value, so the argument given to invoke has no effect beyond the cast to
 * Exception. At that cast, a non-null value of another type throws ClassCastException.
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

public final class PaymentStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DirectDebitPaymentViewModel viewModel;

   public PaymentStateUpdater(DirectDebitPaymentViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      return new PaymentStateUpdater(this.viewModel, $completion);
   }

   @Override
   public final Object invoke(Object p1, Object p$completion) {
      return ((PaymentStateUpdater)this.create((Exception)p1, (Continuation)p$completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwOnFailure rethrows a failed Result before the reducer runs.
      ResultKt.throwOnFailure($result);
      StateReducer reducer = new StateReducer(20);
      viewModel.reduce(reducer);
      return Unit.INSTANCE;
   }
}
