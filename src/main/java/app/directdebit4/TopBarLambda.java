/*
 * Draws the captured ListState as text, styled with the bodyMedium entry of the Typography read
 * from LocalThemeSource. Both kind branches make the same call, so kind picks a branch but not a
 * different output.
 */
package app.directdebit4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.compose.LocalThemeSource;
import app.ui.compose.TextComposable;
import app.ui.compose.Typography;

import app.ui.text.ListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarLambda implements Function2 {
   public final ListState text;
   /**
    * 0 takes the first branch, and any other value takes the default branch.
    */
   public final int kind;

   public TopBarLambda(ListState text, int kind) {
      super();
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer;
      switch (this.kind) {
         case 0:
            $composer = (Composer)composerArg;
            // A skip happens only when the changed mask's low two bits are 2 and the composer
            // allows it, for example 10 & 3 = 2.
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).shouldSkip()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               // The Typography is consumed from the composition on each run, so a newly provided
               // value restyles the text when this recomposes.
               TextComposable.annotatedText(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, ((Typography)((ComposerImpl)$composer).consume(LocalThemeSource.key)).bodyMedium, $composer, 0, 0, 131070);
            }
   
            return Unit.INSTANCE;
         default:
            $composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).shouldSkip()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               // This is the same call as the kind-0 branch, with the same consumed style.
               TextComposable.annotatedText(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, ((Typography)((ComposerImpl)$composer).consume(LocalThemeSource.key)).bodyMedium, $composer, 0, 0, 131070);
            }
   
            return Unit.INSTANCE;
      }
   }
}
