/*
 * Renders status feedback for a field from its CallableArgumentChecks state and a visible flag.
 * Case 0 shows the default icon and the default case shows text. The text branch's condition is
 * the exact negation of the icon branch's condition, so an icon shown by one instance is matched
 * by the formatted message 2132018134 in the other, and a hidden icon is matched by the fallback
 * 2132018013. Both branches skip their work when Compose reports no change.
 */
package app.claims.review;

import app.ui2.CallableArgumentChecks;
import app.ui2.ExceptionMapper;
import app.ui2.IconSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusLabel implements Function2 {
   /**
    * 0 selects the icon branch, and any other value selects the text branch.
    */
   public final int switching_field;
   public final CallableArgumentChecks $status;
   public final androidx.compose.runtime.MutableState $visible;

   public StatusLabel(CallableArgumentChecks status, androidx.compose.runtime.MutableState visible, int field) {
      this.switching_field = field;
      this.$status = status;
      this.$visible = visible;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (switching_field) {
         case 0: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // The visible state is read before the status checks, so a recomposition reads it
               // even when the status alone decides the outcome.
               boolean visible = (Boolean) this.$visible.getValue();
               CallableArgumentChecks status = this.$status;
               // AccountFieldValid always hides the icon, while DirectDebitLoadingState shows it even
               // when visible is false.
               if ((visible || status instanceof DirectDebitLoadingState) && !(status instanceof AccountFieldValid)) {
                  // For example, with visible false and a DirectDebitLoadingState status the icon
                  // is drawn, but with an AccountFieldValid status it is not, whatever visible
                  // holds.
                  app.ui.compose.O0_2.b(IconSource.defaultIcon(), null, null, 0L, composerArg, 48, 12);
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               boolean visible = (Boolean) this.$visible.getValue();
               CallableArgumentChecks status = this.$status;
               String text;
               // This condition is the negation of case 0's, so the fallback text appears exactly
               // when the icon would be hidden.
               if (!visible && !(status instanceof DirectDebitLoadingState) || status instanceof AccountFieldValid) {
                  androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
                  group.startReplaceGroup(427141668);
                  text = ExceptionMapper.getStringResource(group, 2132018013);
                  group.endReplaceGroup();
               } else {
                  androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
                  group.startReplaceGroup(426925970);
                  // The formatted message gets the fixed arguments 3 and 32 in that order. Neither
                  // depends on the status or on the visible state.
                  text = ExceptionMapper.getStringWithArgs(2132018134, new Object[]{3, 32}, group);
                  group.endReplaceGroup();
               }

               app.ui.compose.I3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                     composerArg, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
