/*
 * Holds three composable lambdas created once when the class initializes. Each wraps a shared
 * singleton body under its own fixed key, with the tracked flag false. progressComposable and
 * iconComposable wrap the two ProductInfoComposables kinds, and contentComposable wraps
 * ProductInfoSpacerItem.
 */
package app.productinfo;

public abstract class ProductInfoComposableCache {
    public static final androidx.compose.runtime.internal.ComposableLambda progressComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda contentComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda iconComposable;

    static {
        ProductInfoComposables productInfoComposables = ProductInfoComposables.progressLambda;
        // Despite the field name, progressComposable draws the auto-mirrored back-arrow icon, per
        // kind 0 of ProductInfoComposables.
        progressComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1296269073, false, productInfoComposables);
        ProductInfoSpacerItem productInfoSpacerItem = ProductInfoSpacerItem.INSTANCE;
        contentComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(968770049, false, productInfoSpacerItem);
        ProductInfoComposables productInfoComposables2 = ProductInfoComposables.iconLambda;
        iconComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1059305290, false, productInfoComposables2);
    }
}
