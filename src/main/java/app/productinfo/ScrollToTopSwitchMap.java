/*
 * Maps ProductInfoEvent ordinals to case numbers, with ScrollToTop as 1. The try keeps class
 * initialization going if that constant is absent at run time.
 */
package app.productinfo;

public abstract class ScrollToTopSwitchMap {
    public static final int[] $SwitchMap$app$productinfo$ProductInfoEvent;

    static {
        int[] is = new int[ProductInfoEvent.values().length];
        try {
            is[ProductInfoEvent.ScrollToTop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$productinfo$ProductInfoEvent = is;
    }
}
