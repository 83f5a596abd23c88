/*
 * Draws one of two pieces of UI from the same condition: the content host is not a
 * DisabledContentHost and the visible state is true. Case 0 shows the default icon only when that
 * condition holds. The default case always shows text, choosing 2132018140 when the condition
 * holds and 2132018013 otherwise. Both skip their work when Compose reports no change.
 */
package app.claims.review;

import app.ui2.ContentHost;
import app.ui2.ExceptionMapper;
import app.ui2.IconSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalOverlay implements Function2 {
   /**
    * 0 selects the icon branch, and any other value selects the text branch.
    */
   public final int $switching_field;
   public final ContentHost $content;
   /**
    * Read on every invoke, so a change to its value shows up on the next recomposition of this
    * lambda.
    */
   public final androidx.compose.runtime.MutableState $visible;

   public ConditionalOverlay(ContentHost content, androidx.compose.runtime.MutableState visible, int switchingField) {
      this.$switching_field = switchingField;
      this.$content = content;
      this.$visible = visible;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch ($switching_field) {
         case 0: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else if (!(this.$content instanceof DisabledContentHost) && (Boolean) this.$visible.getValue()) {
               app.ui.compose.O0_2.b(IconSource.defaultIcon(), null, null, 0L, composerArg, 48, 12);
            }
            return Unit.INSTANCE;
         }
         default: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               String text;
               // Same test as case 0, so the text and the icon always agree when both are built
               // from one host and one state.
               if (!(this.$content instanceof DisabledContentHost) && (Boolean) this.$visible.getValue()) {
                  androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
                  // Each text branch runs inside its own replace group with a distinct key, so
                  // switching between them replaces the group cleanly.
                  group.startReplaceGroup(-782562885);
                  text = ExceptionMapper.getStringResource(group, 2132018140);
                  group.endReplaceGroup();
               } else {
                  androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
                  group.startReplaceGroup(-782459624);
                  text = ExceptionMapper.getStringResource(group, 2132018013);
                  group.endReplaceGroup();
               }

               // Only the text is supplied. The default mask 131070 leaves every other text
               // parameter at its default.
               app.ui.compose.I3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                     composerArg, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
