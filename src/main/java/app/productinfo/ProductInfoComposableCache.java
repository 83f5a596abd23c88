package app.productinfo;

/**
 * Built once at class initialisation, so every caller shares these three holders. The wrapped
 * lambdas capture nothing, so one instance each is enough.
 */
public abstract class ProductInfoComposableCache {
    public static final l0.a_2 progressComposable;
    public static final l0.a_2 contentComposable;
    public static final l0.a_2 iconComposable;

    static {
        ProductInfoComposables productInfoComposables = ProductInfoComposables.progressLambda;
        progressComposable = new l0.a_2(productInfoComposables, false, -1296269073);
        ProductInfoSpacerItem productInfoSpacerItem = ProductInfoSpacerItem.instance;
        contentComposable = new l0.a_2(productInfoSpacerItem, false, 968770049);
        ProductInfoComposables productInfoComposables2 = ProductInfoComposables.iconLambda;
        iconComposable = new l0.a_2(productInfoComposables2, false, 1059305290);
    }
}
