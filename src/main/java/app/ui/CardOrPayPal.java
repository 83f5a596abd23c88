/*
 * Two-valued choice between Card and PayPal, with a cached list of its entries.
 */
package app.ui;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CardOrPayPal {
    Card,
    PayPal;

    /**
     * Built once from values() when the class loads; getEntries returns this same object on every
     * call.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
