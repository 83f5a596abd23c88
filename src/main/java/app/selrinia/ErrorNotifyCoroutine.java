/*
 * Suspend block that sends one action, a PreviewEventHandler built with 20, to the payment
 * ViewModel. create makes a copy with a new continuation, and invoke runs that copy straight
 * through. invokeSuspend never suspends, so the block finishes in one step and returns Unit.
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

public final class ErrorNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SelriNiaPaymentViewModel $viewModel;

   public ErrorNotifyCoroutine(SelriNiaPaymentViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.$viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ErrorNotifyCoroutine(this.$viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // create ignores the first argument, so the block takes no input from it.
      return ((ErrorNotifyCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure passed in as the result before any action is sent.
      ResultKt.throwOnFailure($result);
      PreviewEventHandler event = new PreviewEventHandler(20);
      this.$viewModel.sendAction(event);
      return Unit.INSTANCE;
   }
}
