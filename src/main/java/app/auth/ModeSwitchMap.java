package app.auth;

import au.com.valdevan.features.products.Mode;

public abstract class ModeSwitchMap {
    // Case index for each product mode, used by switches over the mode.
    public static final int[] modeSwitchMap;

    static {
        // Indexed by mode ordinal. Modes not listed stay 0, which falls to the default case of any
        // switch using this map.
        int[] ordinals = new int[Mode.values().length];
        try {
            // Catching NoSuchFieldError leaves that slot at 0 if the constant is missing at
            // runtime, instead of failing class init.
            ordinals[Mode.Login.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Mode.InvalidCapability.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Mode.Switch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        modeSwitchMap = ordinals;
    }
}
