/*
 * Three validity levels for a payment, with getEntries exposing them as a read-only list.
 */
package app.makepayment;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentValidity {
    Invalid,
    InvalidButPayable,
    Valid,
    ;

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Built once at class initialisation from values(), so it lists the constants in declaration
     * order.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
