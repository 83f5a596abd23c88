/*
 * Wraps SelriNiaPaymentScreen.onBackHandler as a no-argument function reference, with every
 * argument bound when the object is built. invoke forwards the stored focus manager, enabled flag,
 * activity, back callback and both State objects, in that order, and returns Unit.
 */
package app.selrinia;

import androidx.compose.ui.focus.FocusManager;
import app.functions.SelriNiaPaymentScreen;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.State;

import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackHandlerFunction extends FunctionReferenceImpl implements Function0 {
   public final FocusManager focusManager;
   public final boolean enabled;
   public final SelriNiaPaymentActivity activity;
   public final Function0 onBack;
   public final State bsbState;
   public final State accountState;

   public BackHandlerFunction(FocusManager focusManager, boolean enabled, SelriNiaPaymentActivity activity, Function0 onBack, State bsbState, State accountState) {
      // Passes arity 0, the owner class, the function name and a signature string whose parameter
      // list matches the six stored fields in order.
      super(0, SelriNiaPaymentScreen.class, "onBackHandler", "SelriNiaPaymentScreen$onBackHandler(Landroidx/compose/ui/focus/FocusManager;ZLau/com/valdevan/features/payments/ui/selriNiaPayment/SelriNiaPaymentActivity;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;)V", 0);
      this.focusManager = focusManager;
      this.enabled = enabled;
      this.activity = activity;
      this.onBack = onBack;
      this.bsbState = bsbState;
      this.accountState = accountState;
   }

   @Override
   public final Object invoke() {
      State bsbState = this.bsbState;
      SelriNiaPaymentActivity activity = this.activity;
      Function0 onBack = this.onBack;
      // The State objects are handed over unread, so any reading of their values is left to
      // onBackHandler at call time.
      SelriNiaPaymentScreen.onBackHandler(this.focusManager, this.enabled, activity, onBack, bsbState, this.accountState);
      return Unit.INSTANCE;
   }
}
