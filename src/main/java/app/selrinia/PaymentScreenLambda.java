/*
 * Two composable bodies for the payment screen, chosen by kind, with shared instances for kinds 0
 * and 1. Kind 0 passes the payment details title string to I3_2.b. Every other kind passes the
 * Material close icon and its localized content description to O0_2.b. Both skip under the same
 * changed-bit rule, and ComposableCache wraps the two shared instances.
 */
package app.selrinia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import app.ui.compose.I3_2;
import app.ui.compose.O0_2;
import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentScreenLambda implements Function2 {
   public final int kind;
   /**
    * Kind 0 instance, which ComposableCache wraps as TOP_BAR_LAMBDA; the kind 1 instance below
    * becomes BOTTOM_BAR_LAMBDA.
    */
   public static final PaymentScreenLambda TOP_BAR_INSTANCE = new PaymentScreenLambda(0);
   public static final PaymentScreenLambda BOTTOM_BAR_INSTANCE = new PaymentScreenLambda(1);

   public PaymentScreenLambda(int kind) {
      this.kind = kind;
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
               // Only the title string and the composer depend on the current call; every other
               // argument is a fixed value.
               I3_2.b(ExceptionMapper.getStringResource($composer, R.string.payment_details_title), null, 0L, 0L, null, null, null, 0L, null, i1.i_2.invoke(5), 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 130558);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)p1;
            ComposerImpl skippingComposer;
            if ((((Number)p2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl)$composer).getSkipping()) {
               skippingComposer.skipToGroupEnd();
            } else {
               O0_2.b(CloseKt.getClose(Icons.Filled.INSTANCE), ExceptionMapper.getStringResource($composer, R.string.close_content_description), null, 0L, $composer, 0, 12);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
