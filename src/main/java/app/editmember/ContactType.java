/*
 * Lists the two contact kinds, Email and Mail, and exposes them as EnumEntries built once from
 * values() when the enum loads.
 */
package app.editmember;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContactType {
    Email,
    Mail;

    private static final EnumEntries entries =
            EnumEntriesFactory.enumEntries(ContactType.values());

    public static @NotNull EnumEntries getEntries() {
        return entries;
    }
}
