/*
 * Renders an app-bar back button whose content slot holds a menu. $switching_field picks between
 * two variants that differ only in the AppBarMenuContent mode, 1 or 2, and in the key used for the
 * remembered content lambda. Both variants build the same auto-mirrored arrow icon and title
 * string, pass onClick and the IncludedLayouts value to ButtonItem.Button, and skip all of this
 * when Compose reports that nothing changed.
 */
package app.callbacks;

import app.auth0.IncludedLayouts;
import app.claims.additionaldoc.AppBarMenuContent;
import app.ui2.ArrowBackIcons;
import app.ui2.ButtonItem;
import app.ui2.ExceptionMapper;

import au.com.valdevan.common.composable.OverflowMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverflowMenuLambda implements Function2 {
   /**
    * Selects the branch in invoke: 0 takes the first branch, and any other value takes the default
    * branch.
    */
   public final int $switching_field;
   public final Function0 onClick;
   public final IncludedLayouts label;
   public final OverflowMenuItem menuItem;
   public final Function0 onDismiss;

   public OverflowMenuLambda(Function0 onClick, IncludedLayouts label, OverflowMenuItem menuItem, Function0 onDismiss,
         int switchingField) {
      this.$switching_field = switchingField;
      this.onClick = onClick;
      this.label = label;
      this.menuItem = menuItem;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch ($switching_field) {
         case 0: {
            // Each branch repeats its own casts because the two branches build different content
            // lambdas.
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            // Skip recomposition when nothing changed
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               androidx.compose.ui.graphics.vector.ImageVector icon = ArrowBackIcons.autoMirroredArrowBack();
               String title = ExceptionMapper.getStringResource(composerArg, 2132017260);
               // The key is fixed for this variant, so the remembered lambda keeps its identity
               // across recompositions of this branch.
               androidx.compose.runtime.internal.ComposableLambda content = l0.b_2.b(-242142807, new AppBarMenuContent(this.menuItem, this.onDismiss, 1),
                     composerArg);
               IncludedLayouts layouts = this.label;
               // The AppBarMenuContent built from menuItem and onDismiss goes into the content
               // slot. The back icon and the resolved title are passed alongside it.
               ButtonItem.Button(this.onClick, null, null, null, icon, false, title, content, layouts, composerArg,
                     12582912, 46);
            }
            return Unit.INSTANCE;
         }
         // Any $switching_field other than 0 lands here, including negative or unexpected values.
         default: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            // The low two bits of changed decide skipping. A value of 2, binary 10, skips only
            // when the composer is also skipping. Values such as 0, 1 or 3 always run the body.
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               androidx.compose.ui.graphics.vector.ImageVector icon = ArrowBackIcons.autoMirroredArrowBack();
               String title = ExceptionMapper.getStringResource(composerArg, 2132017260);
               // A separate key from the first branch, so Compose never mixes up the two variants'
               // remembered lambdas.
               androidx.compose.runtime.internal.ComposableLambda content = l0.b_2.b(1037185938, new AppBarMenuContent(this.menuItem, this.onDismiss, 2),
                     composerArg);
               IncludedLayouts layouts = this.label;
               ButtonItem.Button(this.onClick, null, null, null, icon, false, title, content, layouts, composerArg,
                     12582912, 46);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
