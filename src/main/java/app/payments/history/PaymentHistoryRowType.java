/*
 * Defines two row kinds, Header and Item, and exposes them as an EnumEntries list built once from
 * values() when the class is loaded.
 */
package app.payments.history;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaymentHistoryRowType {
    Header,
    Item;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesFactory.enumEntries(values());
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
