/*
 * Pairs each of the fourteen app sections with the camelCase path text a deep link uses for it,
 * stored in rawValue.
 */
package app.navigation4;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * The app sections a deep link names in its path; SectionLookup matches rawValue ignoring case.
 */
public enum DeepLinkSection {
    CONTACT_US("contactUs"),
    PROFILE("profile"),
    COVER("cover"),
    CLAIMING("claiming"),
    CLAIMS("claims"),
    EXTRAS("extras"),
    PAYMENTS("payments"),
    WALLET("wallet"),
    COMMS_INBOX("commsInbox"),
    ACCOUNT("account"),
    REWARD("reward"),
    HOME("home"),
    MY_HEALTH("myHealth"),
    AppHop("appHop");

    /**
     * Built once at class load, so every getEntries call returns the same immutable list, in
     * declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    final String rawValue;

    DeepLinkSection(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
