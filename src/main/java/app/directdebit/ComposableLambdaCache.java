/*
 * Creates the two composable lambdas once, at class load, each wrapping one of the shared
 * ComposableContentLambda instances under its own fixed key with tracking off.
 */
package app.directdebit;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;

    static {
        lambdaOne = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1622646172, false, ComposableContentLambda.primaryInstance);
        lambdaTwo = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-930479429, false, ComposableContentLambda.secondaryInstance);
    }
}
