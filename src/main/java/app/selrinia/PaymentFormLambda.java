/*
 * Re-runs SelriNiaForm.Form with the same arguments, kept from an earlier call along with that
 * call's changed flags. When invoked with a composer, it ignores the composer's own changed value.
 * Instead it ORs the stored flags with 1 and passes the result through
 * ComposerUpdater.updateChangedFlags.
 */
package app.selrinia;

import app.focus.FocusManager;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUpdater;
import app.ui.modifier.Modifier;
import app.ui2.SelriNiaForm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentFormLambda implements Function2 {
   public final SelriNiaPaymentState $state;
   public final FocusManager $focusManager;
   public final boolean $enabled;
   public final Function0 $onBack;
   public final Function1 $onNameChange;
   public final Function1 $onBsbChange;
   public final Function1 $onAccountChange;
   public final Modifier $fieldState;
   public final Function0 $onSubmit;
   /**
    * Changed flags from the earlier call, taken from the constructor's changed parameter.
    */
   public final int $$default;

   public PaymentFormLambda(SelriNiaPaymentState state, FocusManager focusManager, boolean enabled, Function0 onBack, Function1 onNameChange, Function1 onBsbChange, Function1 onAccountChange, Modifier fieldState, Function0 onSubmit, int changed) {
      this.$state = state;
      this.$focusManager = focusManager;
      this.$enabled = enabled;
      this.$onBack = onBack;
      this.$onNameChange = onNameChange;
      this.$onBsbChange = onBsbChange;
      this.$onAccountChange = onAccountChange;
      this.$fieldState = fieldState;
      this.$onSubmit = onSubmit;
      this.$$default = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // For example, stored flags 6 become 6 | 1 = 7 before updateChangedFlags; stored flags 7
      // stay 7.
      SelriNiaForm.Form(this.$state, this.$focusManager, this.$enabled, this.$onBack, this.$onNameChange, this.$onBsbChange, this.$onAccountChange, this.$fieldState, this.$onSubmit, $composer, ComposerUpdater.updateChangedFlags(this.$$default | 1));
   }
}
