package app.payments.history;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Row kinds of the payment history: a header or an item.
 */
public enum PaymentHistoryRowType {
    Header,
    Item;

    private static final EnumEntries entries;

    static {
        // Built once from values() when the class initialises.
        entries = EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
