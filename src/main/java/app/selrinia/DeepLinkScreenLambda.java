/*
 * Composable content for the payment activity, with two behaviours chosen by kind. Kind 0 reads
 * the deep link string from the activity intent and renders SideSheetHelper.DeepLinkScreen. Any
 * other kind renders AppTheme around a new kind-0 instance for the same activity. Both branches
 * skip when the changed bits equal 2 and the composer allows skipping.
 */
package app.selrinia;

import selrinia.ui.SideSheetHelper;
import app.lambdas.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme.AppThemeKt;

import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeepLinkScreenLambda implements Function2 {
   /**
    * 0 selects the deep link screen; every other value, for example 1, selects the themed wrapper.
    */
   public final int kind;
   public final SelriNiaPaymentActivity $activity;

   public DeepLinkScreenLambda(SelriNiaPaymentActivity activity, int kind) {
      this.kind = kind;
      this.$activity = activity;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0: {
            Composer $composer = (Composer)p1;
            ComposerImpl skippingComposer;
            if ((((Number)p2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl)$composer).getSkipping()) {
               skippingComposer.skipToGroupEnd();
            } else {
               // getStringExtra gives null when the intent has no such key, and that null is
               // passed to DeepLinkScreen unchanged.
               String deeplink = this.$activity.getIntent().getStringExtra("deeplink.data.key");
               SideSheetHelper.DeepLinkScreen(deeplink, null, $composer, 0);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)p1;
            ComposerImpl skippingComposer;
            if ((((Number)p2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl)$composer).getSkipping()) {
               skippingComposer.skipToGroupEnd();
            } else {
               // Wraps the deep link screen (kind 0) in the app theme
               AppThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(-446051074, new DeepLinkScreenLambda(this.$activity, 0), $composer), $composer, 48);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
