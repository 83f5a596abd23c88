/*
 * Replays a PaymentMethodForm call with fifteen arguments captured at construction, passing it the
 * composer it is given. invoke ignores the changed value it receives and derives both masks from
 * the captured ones instead. All fields are final, so every replay sends the same state, list,
 * callbacks and modifier that the constructor received.
 */
package app.directdebit4;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerUpdater;

import app.ui.cards2.RadioButtonItem;
import app.ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentScreenContent implements Function2 {
   public final DirectDebitPaymentState state;
   /**
    * The list is passed through as it is, and this class neither reads nor copies it.
    */
   public final ArrayList items;
   public final RadioButtonItem radioButtonItem;
   public final Function1 onSelect;
   public final Function0 onRetry;
   public final Function1 onChange;
   public final Function1 onAction;
   public final Function1 onHeightChange;
   public final Function1 onTabSelected;
   public final Function0 onConfirm;
   public final Function0 onDismiss;
   public final Function0 onBack;
   public final Function1 onLoad;
   public final Function0 onCancel;
   public final Modifier modifier;
   /**
    * The changed mask from the original call, of which only the lowest bit is altered before
    * reuse.
    */
   public final int $changed;
   /**
    * The default mask from the original call, handed on as captured.
    */
   public final int $default;

   /**
    * Arguments must stay in PaymentMethodForm order. Many share a type (Function0, Function1), so
    * a swap still compiles but wires callbacks to the wrong roles.
    */
   public PaymentScreenContent(DirectDebitPaymentState state, ArrayList items, RadioButtonItem radioButtonItem, Function1 onSelect, Function0 onRetry, Function1 onChange, Function1 onAction, Function1 onHeightChange, Function1 onTabSelected, Function0 onConfirm, Function0 onDismiss, Function0 onBack, Function1 onLoad, Function0 onCancel, Modifier modifier, int changed, int defaults) {
      super();
      this.state = state;
      this.items = items;
      this.radioButtonItem = radioButtonItem;
      this.onSelect = onSelect;
      this.onRetry = onRetry;
      this.onChange = onChange;
      this.onAction = onAction;
      this.onHeightChange = onHeightChange;
      this.onTabSelected = onTabSelected;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.onBack = onBack;
      this.onLoad = onLoad;
      this.onCancel = onCancel;
      this.modifier = modifier;
      this.$changed = changed;
      this.$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The incoming changed value is unboxed below and then discarded.
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 1 is forced into changed so the call reruns. The defaults mask passes through
      // unchanged.
      int changedFlags = ComposerUpdater.updateChangedFlags(this.$changed | 1);
      int defaultFlags = this.$default;
      // For example, a captured $changed of 0x10 becomes 0x11 before updateChangedFlags, while the
      // default mask keeps its captured value.
      PaymentFormKt.PaymentMethodForm(this.state, this.items, this.radioButtonItem, this.onSelect, this.onRetry, this.onChange, this.onAction, this.onHeightChange, this.onTabSelected, this.onConfirm, this.onDismiss, this.onBack, this.onLoad, this.onCancel, this.modifier, $composer, changedFlags, defaultFlags);
      return Unit.INSTANCE;
   }
}
