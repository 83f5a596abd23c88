/*
 * An enum of card actions with one constant, whose raw string is exposed through getRawValue;
 * entries lists the constants in declaration order.
 */
package app.navigation4;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CardAction {
    ORDER_PLACEMENT_CARD("orderReplacementCard");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final CardActionCompanion Companion = new CardActionCompanion();

    @NotNull
    private final String rawValue;

    /**
     * Each constant stores its raw string once at creation, and it does not change afterwards.
     */
    CardAction(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
