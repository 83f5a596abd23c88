/*
 * Lambda form of the same back handling. It captures the focus manager, enabled flag, activity,
 * back callback and two State holders, and each invoke calls SelriNiaPaymentScreen.onBackHandler
 * with them and returns Unit. Unlike BackHandlerFunction, it carries no name or signature data.
 */
package app.selrinia;

import app.functions.SelriNiaPaymentScreen;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.State;

import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackHandlerLambda implements Function0 {
   public final FocusManager $focusManager;
   public final boolean $enabled;
   public final SelriNiaPaymentActivity $activity;
   public final Function0 $onBack;
   public final State $bsbState$delegate;
   public final State $accountState$delegate;

   public BackHandlerLambda(FocusManager focusManager, boolean enabled, SelriNiaPaymentActivity activity, Function0 onBack, State bsbState, State accountState) {
      this.$focusManager = focusManager;
      this.$enabled = enabled;
      this.$activity = activity;
      this.$onBack = onBack;
      this.$bsbState$delegate = bsbState;
      this.$accountState$delegate = accountState;
   }

   @Override
   public final Object invoke() {
      SelriNiaPaymentActivity activity = this.$activity;
      State bsbState = this.$bsbState$delegate;
      State accountState = this.$accountState$delegate;
      // Argument order matches onBackHandler's parameters: focus manager, enabled, activity,
      // callback, then the two states.
      SelriNiaPaymentScreen.onBackHandler(this.$focusManager, this.$enabled, activity, this.$onBack, bsbState, accountState);
      return Unit.INSTANCE;
   }
}
