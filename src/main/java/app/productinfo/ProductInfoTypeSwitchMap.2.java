package app.productinfo;

import au.com.valdevan.features.mycover.productinfo.ProductInfoType;

// Maps ProductInfoType ordinals to switch case labels.
public abstract class ProductInfoTypeSwitchMap {
    /**
     * Indexed by ordinal: Extra gives 1, Hospital gives 2, and any other constant keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$au$com$nib$features$mycover$productinfo$ProductInfoType;

    static {
        int[] mapping = new int[ProductInfoType.values().length];
        // A constant missing at runtime is skipped, leaving its slot at 0 instead of failing class
        // loading.
        try {
            mapping[ProductInfoType.Extra.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProductInfoType.Hospital.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$au$com$nib$features$mycover$productinfo$ProductInfoType = mapping;
    }
}
