/*
 * Restart lambda for three unrelated composables that share one class. Each constructor stores a
 * fixed $switching_field, 0, 1 or 2, and fills the untyped $label and $modifier fields with the
 * types that its branch of invoke later casts them back to. Every branch sets the low bit of the
 * stored changed mask and replays its target: SelectableContent, LabelButton, or ClickableButton.
 */
package app.callbacks;

import app.adapter.text.FetchContentKt;
import app.ui2.ClaimReviewComposables;
import app.ui2.CursorColumns;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
   public final int $switching_field;
   public final Object $modifier;
   /**
    * Passed through unchanged to each target as its enabled or on flag.
    */
   public final boolean $enabled;
   public final Object $label;
   /**
    * Holds the changed mask in all three constructors, not a callback. Each branch ORs in 1 before
    * calling updateChangedFlags.
    */
   public final int $callback;

   /**
    * Here $label holds a Function0 and $modifier a androidx.compose.ui.Modifier, and invoke takes the default branch.
    */
   public PanelLambda(int changedFlags, Function0 props, androidx.compose.ui.Modifier modifier, boolean enabled) {
      this.$switching_field = 2;
      this.$modifier = modifier;
      this.$enabled = enabled;
      this.$label = props;
      this.$callback = changedFlags;
   }

   /**
    * Case 1: $label holds a String and $modifier holds the Function0 that LabelButton receives.
    */
   public PanelLambda(String label, boolean enabled, Function0 callback, int i) {
      this.$switching_field = 1;
      this.$label = label;
      this.$enabled = enabled;
      this.$modifier = callback;
      this.$callback = i;
   }

   /**
    * Case 0: $label holds a Function1 and $modifier holds a Modifier, matching SelectableContent's
    * parameters.
    */
   public PanelLambda(boolean enabled, Function1 label, androidx.compose.ui.Modifier modifier, int i) {
      this.$switching_field = 0;
      this.$enabled = enabled;
      this.$label = label;
      this.$modifier = modifier;
      this.$callback = i;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
      // The casts in each branch rely on the constructor that set $switching_field. A mismatched
      // pairing would throw ClassCastException at invoke.
      switch ($switching_field) {
         case 0: {
            int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$callback | 1);
            ClaimReviewComposables.SelectableContent(this.$enabled, (Function1) this.$label, (androidx.compose.ui.Modifier) this.$modifier,
                  composerArg, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$callback | 1);
            FetchContentKt.LabelButton((String) this.$label, this.$enabled, (Function0) this.$modifier, composerArg,
                  flags);
            return Unit.INSTANCE;
         }
         default: {
            int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$callback | 1);
            boolean on = this.$enabled;
            // ClickableButton takes the flags and the composer before its other arguments, unlike
            // the other two targets.
            CursorColumns.ClickableButton(updated, composerArg, (Function0) this.$label, (androidx.compose.ui.Modifier) this.$modifier, on);
            return Unit.INSTANCE;
         }
      }
   }
}
