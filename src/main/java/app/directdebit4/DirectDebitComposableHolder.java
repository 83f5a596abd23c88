package app.directdebit4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DirectDebitComposableHolder {
   /**
    * Each wrapper shares one static PaymentScreenLambda instance. The last number identifies
    * the lambda, so keep every value unique.
    */
   public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1979269582, false, app.selrinia.PaymentScreenLambda.TOP_BAR_INSTANCE);
   public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(906262323, false, app.selrinia.PaymentScreenLambda.BOTTOM_BAR_INSTANCE);
}
