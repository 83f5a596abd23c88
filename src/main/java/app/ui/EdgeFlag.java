/*
 * Four-valued edge choice: TOP, BOTTOM, ALL or NONE. It keeps a cached list of its entries.
 */
package app.ui;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum EdgeFlag {
    TOP,
    BOTTOM,
    ALL,
    NONE;

    /**
     * Built once at class load from values(), in declaration order; getEntries returns this same
     * object.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
