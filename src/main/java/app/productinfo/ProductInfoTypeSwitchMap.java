/*
 * Maps each ProductInfoType ordinal to a case number: Extra to 1, Hospital to 2, and any other
 * constant stays 0. Each assignment sits in its own try, so a constant absent at run time leaves
 * its slot at 0 instead of stopping class initialization.
 */
package app.productinfo;

import au.com.valdevan.features.mycover.productinfo.ProductInfoType;

public abstract class ProductInfoTypeSwitchMap {
    public static final int[] $SwitchMap$au$com$nib$features$mycover$productinfo$ProductInfoType;

    static {
        int[] is = new int[ProductInfoType.values().length];
        try {
            is[ProductInfoType.Extra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductInfoType.Hospital.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$features$mycover$productinfo$ProductInfoType = is;
    }
}
