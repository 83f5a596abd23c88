/*
 * Holds one shared ComposableLambda wrapping HeaderComposable, created with key 2093199789 and
 * tracked set to false.
 */
package app.payment.selection;

public abstract class ComposableCache{
    public static final androidx.compose.runtime.internal.ComposableLambda composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2093199789, false, HeaderComposable.INSTANCE);
}
