/*
 * Holds two shared composable lambdas, one for each PaymentScreenLambda instance. Both are created
 * once when the class initializes, so callers reuse the same objects.
 */
package app.selrinia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
   public static final ComposableLambda TOP_BAR_LAMBDA;
   public static final ComposableLambda BOTTOM_BAR_LAMBDA;

   static {
      PaymentScreenLambda topBar = PaymentScreenLambda.TOP_BAR_INSTANCE;
      TOP_BAR_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-1414424708, false, topBar);
      PaymentScreenLambda bottomBar = PaymentScreenLambda.BOTTOM_BAR_INSTANCE;
      BOTTOM_BAR_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-231398019, false, bottomBar);
   }
}
