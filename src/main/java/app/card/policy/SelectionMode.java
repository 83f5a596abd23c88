/*
 * Two selection modes, SINGLE and MULTI, whose entries list is built once when the enum loads and
 * returned unchanged by getEntries.
 */
package app.card.policy;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SelectionMode {
    SINGLE,
    MULTI;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
