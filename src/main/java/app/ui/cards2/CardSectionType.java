/*
 * Lists the kinds of section a card can hold. The entries list is built once from values() at
 * class load and returned by every getEntries call.
 */
package app.ui.cards2;

import app.adapter.text.EnumEntriesFactory;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CardSectionType {
    Header,
    Spacer,
    Alert,
    AlertCard,
    Subtitle,
    Button;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
