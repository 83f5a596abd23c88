package app.navigation4;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

public enum CardAction {
    /**
     * The constant name and raw value differ. Input must match "orderReplacementCard", not the
     * constant name.
     */
    ORDER_PLACEMENT_CARD("orderReplacementCard");

    private static final dd.a_2 entries = J6_2.a(values());
    @NotNull
    public static final CardActionCompanion Companion = new CardActionCompanion();

    @NotNull
    private final String rawValue;

    CardAction(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static dd.a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
