/*
 * An enum of order-list filters, each paired with a lowercase raw string. Ordinals run from
 * LANDING at 0 to HISTORY at 4, which differ from the case numbers ActionSwitchMaps assigns.
 */
package app.navigation4;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderListFilter {
    LANDING("landing"),
    NEW("new"),
    DETAIL("detail"),
    ALL("all"),
    HISTORY("history");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final OrderListFilterCompanion Companion = new OrderListFilterCompanion();

    @NotNull
    final String rawValue;

    OrderListFilter(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
