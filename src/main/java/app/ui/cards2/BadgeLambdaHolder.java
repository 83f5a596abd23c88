/*
 * Wraps BoxContentLambdaKind.badgeContent once, at class load, as one shared untracked composable
 * lambda under a fixed key.
 */
package app.ui.cards2;

public abstract class BadgeLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1173356141, false, BoxContentLambdaKind.badgeContent);
    }
}
