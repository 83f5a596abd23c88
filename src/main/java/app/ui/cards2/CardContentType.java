/*
 * An enum of the two card content kinds, Text and ImageTop, whose entries list is built once from
 * values() and then reused.
 */
package app.ui.cards2;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CardContentType {
    Text,
    ImageTop;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
