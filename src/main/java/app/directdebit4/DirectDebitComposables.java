/*
 * Holds five shared composable bodies in one Function2 class, chosen by kind. Kinds 0 to 3 emit UI
 * and return Unit: a title text, a Close icon with its description, and two icons tinted from the
 * ContentColorLocal value. Kind 4, and any larger value, emits nothing and returns a padding value
 * built from four zeros instead of Unit, so its caller must use that return value.
 * DirectDebitComposableHolder wraps four of the five static instances.
 */
package app.directdebit4;

import app.adapter.text.ButtonStyles;
import app.adapter.text.ImageVectorsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.compose.ContentColorLocal;
import app.ui.compose.I3_2;
import app.ui.compose.O0_2;
import app.ui2.ExceptionMapper;
import G.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DirectDebitComposables implements Function2 {
   public static final DirectDebitComposables primaryTextLambda = new DirectDebitComposables(0);
   public static final DirectDebitComposables iconLambda = new DirectDebitComposables(1);
   public static final DirectDebitComposables appBarLambda = new DirectDebitComposables(2);
   public static final DirectDebitComposables titleLambda = new DirectDebitComposables(3);
   public static final DirectDebitComposables paddingLambda = new DirectDebitComposables(4);
   /**
    * Values 0 to 3 select the drawing bodies, and any other value falls to the padding branch.
    */
   public final int kind;

   public DirectDebitComposables(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer $composer = (Composer)composerArg;
            // Skips when the changed mask's low two bits are 2 and the composer reports skipping.
            // For example, a mask of 2 skips and a mask of 1 does not.
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).getSkipping()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               // The title text comes from the payment_details_title resource, resolved through
               // the composer on each composition.
               I3_2.b(ExceptionMapper.getStringResource($composer, R.string.payment_details_title), null, 0L, 0L, null, null, null, 0L, null, i1.i_2.invoke(5), 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 130558);
            }
   
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).getSkipping()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               // The Close icon gets close_content_description as its accessible description.
               O0_2.b(CloseKt.getClose(Icons.Filled.INSTANCE), ExceptionMapper.getStringResource($composer, R.string.close_content_description), null, 0L, $composer, 0, 12);
            }
   
            return Unit.INSTANCE;
         }
         case 2: {
            Composer $composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).getSkipping()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               ImageVector icon = ImageVectorsKt.defaultButtonColors();
               // No description is passed, and the tint is the secondaryContent of the consumed
               // ContentColorLocal value.
               O0_2.b(icon, null, null, ((ComposerImpl)$composer).consume(ContentColorLocal.key).secondaryContent, $composer, 48, 4);
            }
   
            return Unit.INSTANCE;
         }
         case 3: {
            Composer $composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).getSkipping()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               ImageVector icon = ButtonStyles.secondaryButtonColors();
               // The description resource is referenced by a raw id rather than by an R.string
               // name.
               String description = ExceptionMapper.getStringResource($composer, 2132017935);
               O0_2.b(icon, description, null, ((ComposerImpl)$composer).consume(ContentColorLocal.key).a, $composer, 0, 4);
            }
   
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            ComposerImpl composerImpl = (ComposerImpl)$composer;
            // The replace group brackets the padding construction, so this branch occupies its own
            // group in the composition.
            composerImpl.startReplaceGroup(93577572);
            float zero = 0;
            Z_2 padding = new Z_2(zero, zero, zero, zero);
            composerImpl.endReplaceGroup();
            return padding;
         }
      }
   }
}
