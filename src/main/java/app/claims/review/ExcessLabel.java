/*
 * Shows one line of text about an excess amount. When the excess was just added and the visible
 * state is true, a formatted string is built from the dollar and cent amounts. Otherwise the
 * shared fallback string 2132018013 is shown. The text goes to app.ui.compose.I3_2.b with every
 * other parameter defaulted, and the work is skipped when Compose reports no change.
 */
package app.claims.review;

import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExcessLabel implements Function2 {
   public final boolean $excessJustAdded;
   public final int $excessAmountDollars;
   public final int $excessAmountCents;
   /**
    * Read on each invoke, so toggling it switches the text on the next recomposition of this
    * lambda.
    */
   public final androidx.compose.runtime.MutableState $visible;

   public ExcessLabel(boolean excessJustAdded, int excessAmountDollars, int excessAmountCents, androidx.compose.runtime.MutableState visible) {
      this.$excessJustAdded = excessJustAdded;
      this.$excessAmountDollars = excessAmountDollars;
      this.$excessAmountCents = excessAmountCents;
      this.$visible = visible;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
      androidx.compose.runtime.ComposerImpl composerImpl;
      if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         String text;
         // Both conditions are needed. If $excessJustAdded is false, the visible state is never
         // read and the fallback text is shown.
         if (this.$excessJustAdded && (Boolean) this.$visible.getValue()) {
            androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
            group.startReplaceGroup(1956584731);
            // The dollars and cents are passed in that order as format arguments. For example, 12
            // dollars and 5 cents become the array [12, 5].
            text = ExceptionMapper.getStringWithArgs(2132018135, new Object[]{this.$excessAmountDollars, this.$excessAmountCents}, group);
            group.endReplaceGroup();
         } else {
            androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
            group.startReplaceGroup(1956820610);
            // The same resource as the fallback in ConditionalOverlay and StatusLabel.
            text = ExceptionMapper.getStringResource(group, 2132018013);
            group.endReplaceGroup();
         }

         // The resolved string is the only non-default argument, as the default mask 131070
         // indicates.
         app.ui.compose.I3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerArg, 0, 0, 131070);
      }

      return Unit.INSTANCE;
   }
}
