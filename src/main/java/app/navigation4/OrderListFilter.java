package app.navigation4;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

public enum OrderListFilter {
    /**
     * The declaration order differs from the ActionSwitchMaps case numbers (LANDING is case 3
     * there), and reordering here changes neither.
     */
    LANDING("landing"),
    NEW("new"),
    DETAIL("detail"),
    ALL("all"),
    HISTORY("history");

    private static final dd.a_2 entries = J6_2.a(values());
    @NotNull
    public static final OrderListFilterCompanion Companion = new OrderListFilterCompanion();

    @NotNull
    final String rawValue;

    OrderListFilter(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static dd.a_2 getEntries() {
        return entries;
    }
}
