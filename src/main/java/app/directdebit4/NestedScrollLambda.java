/*
 * Renders ScrollContainer's scrollable box with a Modifier chained from the bare Modifier
 * companion and hooked to the captured nested-scroll connection, so the box takes part in nested
 * scrolling through it. Both kind branches make the same call, so kind picks a branch but does not
 * change what is drawn.
 */
package app.directdebit4;

import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.compose.ScrollContainer;
import app.ui.modifier.ModifierCompanion;

import ui.semantics.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NestedScrollLambda implements Function2 {
   public final NestedScrollConnection connection;
   /**
    * 0 takes the first branch, and any other value takes the default branch.
    */
   public final int kind;

   public NestedScrollLambda(NestedScrollConnection connection, int kind) {
      super();
      this.kind = kind;
      this.connection = connection;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer $composer = (Composer)composerArg;
            // Recomposition is skipped only when the mask's low two bits are 2 and the composer
            // allows it. A mask of 0 or 1 always draws.
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).shouldSkip()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               // No nested-scroll dispatcher is passed, only the captured connection.
               ScrollContainer.instance.scrollableBox(NestedScrollModifierKt.nestedScroll(ModifierCompanion.instance, this.connection, null), 0.0F, 0.0F, null, 0L, $composer, 196608, 30);
            }
   
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).shouldSkip()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               // This call is identical to the kind-0 call, so the two kinds render the same box.
               ScrollContainer.instance.scrollableBox(NestedScrollModifierKt.nestedScroll(ModifierCompanion.instance, this.connection, null), 0.0F, 0.0F, null, 0L, $composer, 196608, 30);
            }
   
            return Unit.INSTANCE;
         }
      }
   }
}
