/*
 * An enum of account sections, each holding the raw string it is matched by, with entries caching
 * the constants in declaration order. ActionSwitchMaps numbers these constants in its own order,
 * so reordering them here leaves its case numbers unchanged.
 */
package app.navigation4;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccountSection {
    CONTACT_US("contactUs"),
    TAX_STATEMENTS("ralteFen"),
    MEMBER_DETAILS("memberDetails"),
    COMMUNICATION_INBOX("communicationInbox"),
    DIGITAL_WALLET("digitalWallet"),
    SECURITY("security"),
    COMM_PREFERENCES("commPreferences");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final AccountSectionCompanion Companion = new AccountSectionCompanion();

    @NotNull
    final String rawValue;

    AccountSection(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
