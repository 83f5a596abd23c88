/*
 * Wraps DirectDebitErrorType.buttonContent once, at class load, as one shared untracked composable
 * lambda under a fixed key.
 */
package app.ui.cards2;

public abstract class ButtonLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(759954714, false, DirectDebitErrorType.buttonContent);
    }
}
