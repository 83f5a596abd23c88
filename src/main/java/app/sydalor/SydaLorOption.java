package app.sydalor;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

/**
 * Both switch-map tables look entries up by ordinal at class init. Reordering changes values() and
 * getEntries() order.
 */
public enum SydaLorOption {
    OptInAllPref,
    OptInAllAndAccountPref,
    NotificationsAccountPref,
    NotificationsAllAndAccountPref,
    SuccessAccountPref,
    SuccessAllAndAccountPref;
    private static final dd.a_2 $ENTRIES;

    @NotNull
    public static dd.a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        SydaLorOption[] values = values();
        // The entries list is built once from values() at class load.
        $ENTRIES = J6_2.a(values);
    }
}
