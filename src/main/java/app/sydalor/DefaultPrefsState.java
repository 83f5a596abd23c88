/*
 * Creates one shared composable lambda, DEFAULT_STATE, around PromptContentRenderer.INSTANCE when
 * the class loads.
 */
package app.sydalor;

public abstract class DefaultPrefsState {
    public static final androidx.compose.runtime.internal.ComposableLambda DEFAULT_STATE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1895160044, false, PromptContentRenderer.INSTANCE);
}
