/*
 * Holds three ComposableLambda wrappers around the PaymentPreviewComposable singletons, created
 * once when the class loads so each use gets the same wrapper object.
 */
package app.makepayment;

public abstract class PaymentComposableCache {
    /**
     * The first argument is the lambda's key and false marks it as untracked; each field uses its
     * own key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda preview1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(498004397, false, PaymentPreviewComposable.preview1);
    public static final androidx.compose.runtime.internal.ComposableLambda preview2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(811326039, false, PaymentPreviewComposable.preview2);
    public static final androidx.compose.runtime.internal.ComposableLambda preview3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1114213430, false, PaymentPreviewComposable.preview3);
}
