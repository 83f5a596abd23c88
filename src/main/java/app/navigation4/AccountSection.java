package app.navigation4;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

/**
 * ActionSwitchMaps indexes its table by ordinal at class load, so reordering these constants
 * leaves its case numbers intact.
 */
public enum AccountSection {
    CONTACT_US("contactUs"),
    TAX_STATEMENTS("ralteFen"),
    MEMBER_DETAILS("memberDetails"),
    COMMUNICATION_INBOX("communicationInbox"),
    DIGITAL_WALLET("digitalWallet"),
    SECURITY("security"),
    COMM_PREFERENCES("commPreferences");

    private static final dd.a_2 entries = J6_2.a(values());
    @NotNull
    public static final AccountSectionCompanion Companion = new AccountSectionCompanion();

    @NotNull
    final String rawValue;

    AccountSection(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static dd.a_2 getEntries() {
        return entries;
    }
}
