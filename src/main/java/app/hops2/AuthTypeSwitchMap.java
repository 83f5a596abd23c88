/*
 * Builds a static table that maps AuthType ordinals to switch case numbers: MobileSSO maps to 1,
 * Unknown maps to 2, and any other slot stays 0.
 */
package app.hops2;

import app.auth.AuthType;

/** Ordinal lookup table for switching over {@link AuthType}. */
public abstract class AuthTypeSwitchMap {
    public static final int[] $SwitchMap$app$auth$AuthType;

    static {
        int[] ordinals = new int[AuthType.values().length];
        try {
            // A NoSuchFieldError for a constant that is absent at run time is swallowed here,
            // leaving that slot at 0.
            ordinals[AuthType.MobileSSO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AuthType.Unknown.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$auth$AuthType = ordinals;
    }
}
