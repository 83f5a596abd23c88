/*
 * Builds an int table once, at class load, indexed by IconType ordinal. Illustration maps to 1,
 * Icon maps to 2, and any other ordinal stays 0.
 */
package app.ui.cards2;

import au.com.valdevan.common.composable.IconType;

// Ordinal lookup table for switches over IconType
public abstract class IconTypeMapping {
    public static final int[] $SwitchMap$au$com$nib$common$composable$IconType;

    static {
        int[] mapping = new int[IconType.values().length];
        // Each store has its own try, so a constant that is absent at run time leaves its slot 0
        // and the table still builds.
        try {
            mapping[IconType.Illustration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconType.Icon.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$common$composable$IconType = mapping;
    }
}
