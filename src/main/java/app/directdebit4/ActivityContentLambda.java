/*
 * Supplies the Compose content for DirectDebitPaymentActivity through one Function2 class whose
 * kind field chooses the body. Any kind other than 0 is the outer layer. It applies AppTheme and
 * passes a new kind-0 instance, bound to the same activity, as the themed content. The kind-0 body
 * remembers a one-argument callback built on the activity's NavigationHandler. It then renders
 * DirectDebitContent with that callback and the intent's deeplink extra.
 */
package app.directdebit4;

import app.adapter.text.DirectDebitScreensKt;

import app.benefits.header.NavigationHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.main.CallbackDispatcher;

import app.theme.AppThemeKt;

import app.ui.lambda.ComposableLambdaFactory;

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
   /**
    * 0 selects the inner content body, and every other value selects the themed wrapper.
    */
   public final int kind;
   public final DirectDebitPaymentActivity activity;

   public ActivityContentLambda(DirectDebitPaymentActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer;
      switch (this.kind) {
         case 0:
            $composer = (Composer)composerArg;
            // Skips only when the low two bits of the changed mask equal 2 and the composer allows
            // skipping. For example, 6 & 3 = 2 can skip, while 3 & 3 = 3 always recomposes.
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).shouldSkip()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               DirectDebitPaymentActivity activity = this.activity;
               NavigationHandler handler = activity.getNavigationHandler();
               ComposerImpl composerImpl = (ComposerImpl)$composer;
               composerImpl.startReplaceGroup(-1805335129);
               // Compares handler with the value recorded at this slot in the previous
               // composition, so a new handler instance forces the callback to be rebuilt.
               boolean changed = composerImpl.changed(handler);
               Object rememberedValue = composerImpl.rememberedValue();
               // Remember a callback bound to the handler's launchCustomTab
               if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  // The descriptor names a method taking a String and a boolean.
                  CallbackDispatcher dispatcher = new CallbackDispatcher(1, handler, NavigationHandler.class, "launchCustomTab", "launchCustomTab(Ljava/lang/String;Z)V", 0, 5);
                  composerImpl.updateRememberedValue(dispatcher);
                  rememberedValue = dispatcher;
               }

               Function1 launchCustomTab = (Function1)rememberedValue;
               composerImpl.endReplaceGroup();
               // getStringExtra yields null when the intent has no such extra, so
               // DirectDebitContent then receives null.
               DirectDebitScreensKt.DirectDebitContent(launchCustomTab, activity.getIntent().getStringExtra("deeplink.data.key"), null, composerImpl, 0);
            }
   
            return Unit.INSTANCE;
         default:
            $composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)$composer).shouldSkip()) {
               ((ComposerImpl)$composer).skipCurrentGroup();
            } else {
               AppThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(1478014241, new ActivityContentLambda(this.activity, 0), $composer), $composer, 48);
            }
   
            return Unit.INSTANCE;
      }
   }
}
