package app.claims.review;

import app.ui2.ContentHost;
import app.ui2.ExceptionMapper;
import app.ui2.IconSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two lambdas in one class: case 0 draws the default icon and the default case draws text. Both
 * show the active form only when content is not a DisabledContentHost and visible is true.
 */
public final class ConditionalOverlay implements Function2 {
   public final int $switching_field;
   public final ContentHost $content;
   public final d0.Z_2 $visible;

   public ConditionalOverlay(ContentHost content, d0.Z_2 visible, int switchingField) {
      this.$switching_field = switchingField;
      this.$content = content;
      this.$visible = visible;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch ($switching_field) {
         case 0: {
            d0.n_2 composerArg = (d0.n_2) composer;
            d0.r_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (d0.r_2) composerArg).y()) {
               composerImpl.O();
            } else if (!(this.$content instanceof DisabledContentHost) && (Boolean) this.$visible.getValue()) {
               app.ui.compose.O0_2.b(IconSource.defaultIcon(), null, null, 0L, composerArg, 48, 12);
            }
            return Unit.INSTANCE;
         }
         default: {
            d0.n_2 composerArg = (d0.n_2) composer;
            d0.r_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (d0.r_2) composerArg).y()) {
               composerImpl.O();
            } else {
               String text;
               // Same condition as case 0, so the icon and text stay in step. Each branch opens
               // its own group key and closes it before the text is drawn.
               if (!(this.$content instanceof DisabledContentHost) && (Boolean) this.$visible.getValue()) {
                  d0.r_2 group = (d0.r_2) composerArg;
                  group.U(-782562885);
                  text = ExceptionMapper.getStringResource(group, 2132018140);
                  group.q(false);
               } else {
                  d0.r_2 group = (d0.r_2) composerArg;
                  group.U(-782459624);
                  text = ExceptionMapper.getStringResource(group, 2132018013);
                  group.q(false);
               }

               app.ui.compose.I3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                     composerArg, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
