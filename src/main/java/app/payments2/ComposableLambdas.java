/*
 * Wraps the two ComposableLambdaHolder singletons as ComposableLambda instances with fixed integer
 * keys and tracking off, built once when this class initializes.
 */
package app.payments2;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda headerComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda bodyComposable;

    static {
        headerComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1948375801, false, ComposableLambdaHolder.headerLambda);
        bodyComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2048359942, false, ComposableLambdaHolder.bodyLambda);
    }
}
