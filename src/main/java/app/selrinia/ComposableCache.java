package app.selrinia;

import app.lambdas.ComposableLambda;

public abstract class ComposableCache {
   public static final ComposableLambda TOP_BAR_LAMBDA;
   public static final ComposableLambda BOTTOM_BAR_LAMBDA;

   static {
      PaymentScreenLambda topBar = PaymentScreenLambda.TOP_BAR_INSTANCE;
      TOP_BAR_LAMBDA = new ComposableLambda(topBar, false, -1414424708);
      PaymentScreenLambda bottomBar = PaymentScreenLambda.BOTTOM_BAR_INSTANCE;
      BOTTOM_BAR_LAMBDA = new ComposableLambda(bottomBar, false, -231398019);
   }
}
