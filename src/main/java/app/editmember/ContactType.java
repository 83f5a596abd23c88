package app.editmember;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContactType {
    Email,
    Mail;

    /**
     * Built once when the class loads, from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries =
            EnumEntriesKt.enumEntries(ContactType.values());

    public static @NotNull EnumEntries getEntries() {
        return entries;
    }
}
