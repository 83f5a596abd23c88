/*
 * Three kinds of status list item, exposed through getEntries as an EnumEntries built once from
 * values() at class initialization.
 */
package app.payments2;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum StatusListItemType {
    Alert,
    Item,
    Spacer;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
