/*
 * The six prompt screen variants. Ordinals follow declaration order, from 0 for OptInAllPref to 5
 * for SuccessAllAndAccountPref, and the switch-map holders index by them.
 */
package app.sydalor;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SydaLorOption {
    OptInAllPref,
    OptInAllAndAccountPref,
    NotificationsAccountPref,
    NotificationsAllAndAccountPref,
    SuccessAccountPref,
    SuccessAllAndAccountPref;
    private static final kotlin.enums.EnumEntries $ENTRIES;

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        SydaLorOption[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
