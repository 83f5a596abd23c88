/*
 * Fills a table indexed by Mode ordinal for switch use: RESIDENTIAL_ADDRESS maps to 1,
 * POSTAL_ADDRESS to 2, and any other constant stays 0. A constant absent at runtime skips only its
 * own entry.
 */
package accountswitcher;

import au.com.valdevan.features.memberdetail.ui.editaddress.Mode;

public abstract class AddressModeMapping {

    public static final int[] $SwitchMap$au$com$nib$features$memberdetail$ui$editaddress$Mode;

    static {
        int[] mapping = new int[Mode.values().length];
        try {
            mapping[Mode.RESIDENTIAL_ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mode.POSTAL_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$features$memberdetail$ui$editaddress$Mode = mapping;
    }
}
