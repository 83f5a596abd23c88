/*
 * Two card sizes, Normal and Large, with a cached entries list built once from values() and shared
 * by every getEntries call.
 */
package app.ui.cards2;

import app.adapter.text.EnumEntriesFactory;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CardSize {
    Normal,
    Large;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
