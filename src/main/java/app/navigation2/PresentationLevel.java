/*
 * Four presentation levels for a screen. ENTRIES is built once from values(), and getEntries
 * returns that same list on every call.
 */
package app.navigation2;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PresentationLevel {
    TopLevel,
    SubLevel,
    Popover,
    Popup;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
