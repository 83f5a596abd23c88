/*
 * Replays a PaymentNoticeSection call with arguments captured at construction, running it against
 * the composer it is given. The changed argument passed to invoke is unboxed and ignored. The
 * flags come instead from the captured mask with its lowest bit set, so a captured 4 becomes 5
 * before updateChangedFlags.
 */
package app.directdebit4;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentActionsContent implements Function2 {
   public final String subtitle;
   public final String title;
   public final boolean loading;
   public final Function0 onSecondary;
   public final boolean enabled;
   public final boolean expanded;
   public final int $changed;
   public final boolean visible;
   public final Function0 onPrimary;
   public final String buttonText;

   /**
    * The parameter order matches the PaymentNoticeSection call, not the field declaration order.
    * Several parameters share a type (three booleans, three Strings, two Function0), so a swapped
    * pair still compiles but feeds the wrong values.
    */
   public PaymentActionsContent(boolean enabled, boolean loading, boolean visible, String title, String subtitle, Function0 onPrimary, String buttonText, Function0 onSecondary, boolean expanded, int changed) {
      super();
      this.enabled = enabled;
      this.loading = loading;
      this.visible = visible;
      this.title = title;
      this.subtitle = subtitle;
      this.onPrimary = onPrimary;
      this.buttonText = buttonText;
      this.onSecondary = onSecondary;
      this.expanded = expanded;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = ComposerUpdater.updateChangedFlags(this.$changed | 1);
      PaymentFormKt.PaymentNoticeSection(this.enabled, this.loading, this.visible, this.title, this.subtitle, this.onPrimary, this.buttonText, this.onSecondary, this.expanded, $composer, flags);
      return Unit.INSTANCE;
   }
}
