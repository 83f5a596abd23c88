package app.card.policy;

import app.adapter.text.EnumEntriesFactory;

import enums.EntryList;

import org.jetbrains.annotations.NotNull;

public enum SelectionMode {
    SINGLE,
    MULTI;

    /**
     * Built once when the class loads. The order follows the declaration order, SINGLE then MULTI.
     */
    private static final EntryList ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EntryList getEntries() {
        return ENTRIES;
    }
}
