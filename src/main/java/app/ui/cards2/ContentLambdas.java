/*
 * Wraps DirectDebitErrorType.primaryContent and DirectDebitErrorType.secondaryContent as untracked
 * composable lambdas, each under its own fixed key.
 */
package app.ui.cards2;

/**
 * Holds two shared androidx.compose.runtime.internal.ComposableLambda instances, created once at class load.
 */
public abstract class ContentLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda;

    static {
        // The two instances are given different fixed keys, so they never share a key with each
        // other.
        primaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-491653466, false, DirectDebitErrorType.primaryContent);
        secondaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1438944997, false, DirectDebitErrorType.secondaryContent);
    }
}
