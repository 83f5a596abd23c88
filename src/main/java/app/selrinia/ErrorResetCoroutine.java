/*
 * Suspend block that sends one action, a PreviewEventHandler built with 18, to the payment
 * ViewModel. SelriNiaLoader passes it as the error block when it launches the bank details load.
 * Like the other blocks here, create copies it with a new continuation, and invokeSuspend runs
 * once without suspending.
 */
package app.selrinia;

import kotlin.ResultKt;
import app.claims.preview2.PreviewEventHandler;

import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SelriNiaPaymentViewModel $viewModel;

   public ErrorResetCoroutine(SelriNiaPaymentViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.$viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ErrorResetCoroutine(this.$viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument is dropped by create; only the continuation is kept.
      return ((ErrorResetCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure passed in as the result, so no action is sent in that case.
      ResultKt.throwOnFailure($result);
      PreviewEventHandler event = new PreviewEventHandler(18);
      this.$viewModel.sendAction(event);
      return Unit.INSTANCE;
   }
}
