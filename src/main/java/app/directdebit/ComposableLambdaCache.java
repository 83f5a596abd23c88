package app.directdebit;

import l0.a_2;

public abstract class ComposableLambdaCache {
    public static final a_2 lambdaOne;
    public static final a_2 lambdaTwo;

    static {
        // Built once at class load, so every composition reuses the same wrapped instances with
        // fixed keys.
        lambdaOne = new a_2(ComposableContentLambda.primaryInstance, false, 1622646172);
        lambdaTwo = new a_2(ComposableContentLambda.secondaryInstance, false, -930479429);
    }
}
