package app.productinfo;

/**
 * Built once at class initialisation, so every caller shares this holder. The wrapped
 * lambda captures nothing, so one instance is enough.
 */
public abstract class ProductInfoComposableCache {
    public static final androidx.compose.runtime.internal.ComposableLambda contentComposable;

    static {
        ProductInfoSpacerItem productInfoSpacerItem = ProductInfoSpacerItem.INSTANCE;
        contentComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(968770049, false, productInfoSpacerItem);
    }
}
