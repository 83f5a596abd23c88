/*
 * Renders the learn-more content for LearnMoreFragment as a composable function object. invoke
 * reads the fragment arguments from the lazy state and remembers two callbacks: a link-click
 * handler keyed on the fragment, and a dismiss action keyed on the NavController. It then passes
 * the linkable text and both callbacks to LearnMoreComposables.LinkableTextContent.
 */
package app.learnmore;

import app.support.NavControllerUtilsKt;
import kotlin.Lazy;
import app.claims.additionaldoc.DismissActionFunction;
import androidx.navigation.NavController;

import au.com.valdevan.features.claims.submitV3.learnMore.LearnMoreFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LearnMoreContent implements Function2 {
   public final LearnMoreFragment $fragment;
   public final Lazy $state$delegate;

   public LearnMoreContent(LearnMoreFragment fragment, Lazy stateDelegate) {
      this.$fragment = fragment;
      this.$state$delegate = stateDelegate;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      ComposerImpl skippingComposer;
      // Skip recomposition when nothing changed and the composer allows skipping
      if (($changed & 3) == 2 && (skippingComposer = (ComposerImpl)$composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         LearnMoreFragmentArgs state = (LearnMoreFragmentArgs)this.$state$delegate.getValue();
         ComposerImpl composer = (ComposerImpl)$composer;
         composer.startReplaceGroup(1067007214);
         LearnMoreFragment fragment = this.$fragment;
         boolean fragmentChanged = composer.changed(fragment);
         Object onClick = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         // A new LearnMoreLinkClick is made only when the fragment differs from the last
         // composition or nothing is stored yet. Otherwise the remembered handler is reused, which
         // keeps the callback object the same across recompositions.
         if (fragmentChanged || onClick == empty) {
            onClick = new LearnMoreLinkClick(fragment.getPreferences());
            composer.updateRememberedValue(onClick);
         }

         Function1 onClickAction = (Function1)onClick;
         composer.endReplaceGroup();
         NavController navController = NavControllerUtilsKt.findNavController(fragment);
         composer.startReplaceGroup(1067009603);
         boolean navControllerChanged = composer.changed(navController);
         Object onDismiss = composer.rememberedValue();
         // The dismiss action follows the same rule: it is rebuilt only when the NavController
         // changes, so navigateUp stays bound to the current controller.
         if (navControllerChanged || onDismiss == empty) {
            onDismiss = new DismissActionFunction(0, navController, NavController.class, "navigateUp", "navigateUp()Z", 8, 2);
            composer.updateRememberedValue(onDismiss);
         }

         Function0 onDismissAction = (Function0)onDismiss;
         composer.endReplaceGroup();
         // Passes null for the third parameter and 0 as the changed flags for this call.
         LearnMoreComposables.LinkableTextContent(state.getLinkableText(), onClickAction, null, onDismissAction, composer, 0);
      }

   }
}
