package app.ui;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum EdgeFlag {
    TOP,
    BOTTOM,
    ALL,
    NONE;

    /**
     * Built once from values(), so entries keep declaration order from TOP to NONE.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
