/*
 * Reacts to the result event held in the payment state. On DetailsSaved it tracks a success event,
 * sets the activity result and finishes the activity. On SaveFailed it tracks an error event and
 * shows an error dialog. After either branch, and also when there is no event, it sends
 * PreviewEventHandler(15) to the ViewModel.
 */
package app.selrinia;

import kotlin.ResultKt;
import app.benefits.header.AnalyticsTracker;
import app.claims.preview2.PreviewEventHandler;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity;
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel;

import app.dialog.DialogManager;
import app.dialogs.callbacks.OnCancelCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.errors.WhenBranchException;

public final class UpdateResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SelriNiaPaymentViewModel $viewModel;
   public final State $state$delegate;
   public final SelriNiaPaymentActivity $activity;

   public UpdateResultCollector(SelriNiaPaymentViewModel viewModel, State stateDelegate, SelriNiaPaymentActivity activity, Continuation completion) {
      super(2, completion);
      this.$viewModel = viewModel;
      this.$state$delegate = stateDelegate;
      this.$activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdateResultCollector(this.$viewModel, this.$state$delegate, this.$activity, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((UpdateResultCollector)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      PaymentEvent event = ((SelriNiaPaymentState)this.$state$delegate.getValue()).getEvent();
      // A null event skips straight to the consumed event below, so the ViewModel receives it on
      // every run that does not throw.
      if (event != null) {
         boolean succeeded = event instanceof DetailsSaved;
         SelriNiaPaymentActivity activity = this.$activity;
         if (succeeded) {
            activity.getAnalyticsTracker().trackEvent("update_direct_credit_success", null, "link_click", activity, AnalyticsScreen.UPDATE_DIRECT_CREDIT);
            // -1 is Activity.RESULT_OK, so the caller sees success before finish closes the
            // screen.
            activity.setResult(-1);
            activity.finish();
         } else {
            // An event that is neither DetailsSaved nor SaveFailed throws
            // NoWhenBranchMatchedException, and then the consumed event is not sent.
            if (!(event instanceof SaveFailed)) {
               throw new kotlin.NoWhenBranchMatchedException();
            }

            activity.getAnalyticsTracker().trackEvent("update_direct_credit_error", null, "link_click", activity, AnalyticsScreen.UPDATE_DIRECT_CREDIT);
            // The dialog uses the error title, the save error message and the OK label; the two
            // handler objects passed are PreviewEventHandler(14) and OnCancelCallback(9).
            activity.getActivityTracker().showDialog(activity.getString(R.string.error_dialog_title), activity.getString(R.string.direct_credit_save_error_message), activity.getString(R.string.dialog_ok), null, new PreviewEventHandler(14), null, null, null, null, null, new OnCancelCallback(9));
         }
      }

      // Mark the event as handled
      PreviewEventHandler consumed = new PreviewEventHandler(15);
      this.$viewModel.sendEvent(consumed);
      return Unit.INSTANCE;
   }
}
