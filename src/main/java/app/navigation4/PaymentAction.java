/*
 * An enum of payment actions, each tied to the raw string that PaymentActionCompanion.fromRawValue
 * compares against, ignoring case. Declaration order sets the ordinals that ActionSwitchMaps
 * indexes, but its case numbers come from its own block, so PAYMENT_HISTORY and UPDATE_GST get 8
 * and 7 despite being declared in the other order.
 */
package app.navigation4;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentAction {
    ADD_DIRECT_CREDIT("addSelriNia"),
    UPDATE_DIRECT_CREDIT("updateSelriNia"),
    DIRECT_DEBIT("directDebit"),
    ADD_DIRECT_DEBIT("addDirectDebit"),
    UPDATE_DIRECT_DEBIT("updateDirectDebit"),
    ONE_OFF_PAYMENT("makePayment"),
    PAYMENT_HISTORY("history"),
    UPDATE_GST("updateGSTRegistration");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final PaymentActionCompanion Companion = new PaymentActionCompanion();

    @NotNull
    private final String rawValue;

    PaymentAction(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
