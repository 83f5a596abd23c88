/*
 * Start-up coroutine for the payment screen. It returns at once if the state is already ready.
 * Otherwise it tracks the screen view, forwards the disclaimer sections to the ViewModel when they
 * exist, and tries to decode a bank account from the deep link JSON. A decoded account is sent as
 * event 28 when its bsb is non-null and StringsKt.E(bsb) is false. When no account is decoded, it
 * launches BankDetailsLoadCoroutine with ErrorResetCoroutine as the error block.
 */
package app.selrinia;

import kotlin.ResultKt;
import app.benefits.header.AnalyticsTracker;
import app.navigation2.BaseInsetsActivity;
import app.refresh.ActionHandler;
import app.ui2.CoroutineLauncher;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.domain.model.DisclaimersResponse;
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity;
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.State;

import serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class SelriNiaLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SelriNiaPaymentActivity $activity;
   public final SelriNiaPaymentViewModel $viewModel;
   /**
    * May be null; in that case no decoding is tried and the loader goes straight to loading bank
    * details.
    */
   public final String $deeplinkData;
   public final State $state$delegate;

   public SelriNiaLoader(SelriNiaPaymentActivity activity, SelriNiaPaymentViewModel viewModel, String deeplinkData, State stateDelegate, Continuation completion) {
      super(2, completion);
      this.$activity = activity;
      this.$viewModel = viewModel;
      this.$deeplinkData = deeplinkData;
      this.$state$delegate = stateDelegate;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SelriNiaLoader(this.$activity, this.$viewModel, this.$deeplinkData, this.$state$delegate, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SelriNiaLoader)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // Once the state is ready, a rerun of this block tracks, sends and loads nothing.
      if (((SelriNiaPaymentState)this.$state$delegate.getValue()).isReady()) {
         return Unit.INSTANCE;
      }

      BaseInsetsActivity activity = this.$activity;
      // Tracked before any data work, so the screen view is recorded even when decoding fails
      // later.
      AnalyticsTracker.trackScreen(activity.getAnalyticsTracker(), activity, AnalyticsScreen.UPDATE_DIRECT_CREDIT, null, null, 12);
      SelriNiaPaymentViewModel viewModel = this.$viewModel;
      DisclaimersResponse.Data.Disclaimers disclaimers = viewModel.disclaimers;
      // Disclaimers, the disclaimer and its sections may each be null; any null skips only the
      // sections event.
      if (disclaimers != null) {
         DisclaimersResponse.Data.Disclaimers.Disclaimer selriNiaDisclaimer = disclaimers.getSelriNiaDisclaimer();
         if (selriNiaDisclaimer != null) {
            DisclaimersResponse.Data.Disclaimers.Disclaimer.Sections sections = selriNiaDisclaimer.getSections();
            if (sections != null) {
               viewModel.sendEvent(new ActionHandler(27, sections));
            }
         }
      }

      String deeplinkData = this.$deeplinkData;
      SelriNiaPaymentViewModel.SelriNiaData.BankAccount bankAccount;
      if (deeplinkData != null) {
         // Any exception thrown while decoding is logged and treated as no account. That leads to
         // the load below rather than ending the coroutine.
         try {
            Json json = viewModel.json;
            bankAccount = ((SelriNiaPaymentViewModel.SelriNiaData)json.decodeFromString(SelriNiaPaymentViewModel.SelriNiaData.Companion.serializer(), deeplinkData)).getBankAccount();
         } catch (Exception exception) {
            Timber.Forest.e(exception);
            bankAccount = null;
         }
      } else {
         bankAccount = null;
      }

      // There are three outcomes. A usable bsb sends event 28. An account whose bsb is null, or
      // for which StringsKt.E is true, sends nothing and starts no load. No account launches the
      // load.
      if (bankAccount != null) {
         String bsb = bankAccount.getBsb();
         if (bsb != null && !StringsKt.E(bsb)) {
            viewModel.sendEvent(new ActionHandler(28, bankAccount));
         }
      } else {
         // No bank account from the deep link: load it instead
         ErrorResetCoroutine onError = new ErrorResetCoroutine(viewModel, null);
         BankDetailsLoadCoroutine load = new BankDetailsLoadCoroutine(viewModel, null);
         // Launched in the ViewModel's coroutineScope, so the load belongs to that scope rather
         // than to this coroutine.
         CoroutineLauncher.launchCatching(viewModel.coroutineScope, null, onError, load, 1);
      }

      return Unit.INSTANCE;
   }
}
