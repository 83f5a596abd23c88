/*
 * Replays one of two composable calls, chosen by which constructor built the instance. The
 * ProductSection constructor sets kind 1 and leads to PartySelectionScreensKt.ProductSection. The
 * Function0 constructor sets kind 0 and leads to ShowFrequencyPicker. The untyped fields subject,
 * items, selection and callback hold different types per kind and are cast back in invoke.
 */
package app.directdebit4;

import app.adapter.text.PartySelectionScreensKt;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerUpdater;

import app.lang.ClickHandler;

import app.products.sync.ProductSection;

import app.ui.modifier.Modifier;

import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentScreenLambda implements Function2 {
   public final int $changed;
   /**
    * Set only by the constructors to 0 or 1, and the default branch handles 1.
    */
   public final int kind;
   /**
    * For kind 0 this is the dismiss Function0, and for kind 1 the ProductSection.
    */
   public final Object subject;
   /**
    * For kind 0 this is the rate list, and for kind 1 the title string.
    */
   public final Object items;
   /**
    * For kind 0 this is the selected PaymentFrequencyRate, and for kind 1 the subtitle string.
    */
   public final Object selection;
   public final boolean enabled;
   /**
    * For kind 0 this is a Function1 selection callback, and for kind 1 a Function2 change
    * callback.
    */
   public final Object callback;
   public final Modifier modifier;

   public PaymentScreenLambda(ProductSection section, String title, String subtitle, boolean enabled, Function2 callback, Modifier modifier, int changed) {
      super();
      this.kind = 1;
      this.subject = section;
      this.items = title;
      this.selection = subtitle;
      this.enabled = enabled;
      this.callback = callback;
      this.modifier = modifier;
      this.$changed = changed;
   }

   public PaymentScreenLambda(Function0 onDismiss, boolean enabled, List rates, PaymentFrequencyRate selectedRate, Function1 callback, Modifier modifier, int $changed) {
      super();
      this.kind = 0;
      this.subject = onDismiss;
      this.enabled = enabled;
      this.items = rates;
      this.selection = selectedRate;
      this.callback = callback;
      this.modifier = modifier;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer $composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // The lowest bit is forced on, so 8 becomes 9, before updateChangedFlags.
         int flags = ComposerUpdater.updateChangedFlags(this.$changed | 1);
         Function1 onSelect = (Function1)this.callback;
         Modifier modifierArg = this.modifier;
         // These casts match what the kind-0 constructor stored, so they hold for any instance it
         // built.
         FrequencyPickerKt.ShowFrequencyPicker((Function0)this.subject, this.enabled, (List)this.items, (PaymentFrequencyRate)this.selection, onSelect, modifierArg, $composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         Composer $composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int flags = ComposerUpdater.updateChangedFlags(this.$changed | 1);
         Function2 onChange = (Function2)this.callback;
         Modifier modifierArg = this.modifier;
         // These casts follow the kind-1 constructor's types, and a null title or subtitle still
         // passes the String cast.
         PartySelectionScreensKt.ProductSection((ProductSection)this.subject, (String)this.items, (String)this.selection, this.enabled, onChange, modifierArg, $composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
