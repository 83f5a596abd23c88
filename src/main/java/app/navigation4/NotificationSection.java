/*
 * A single-constant enum whose raw string is fixed in the no-argument constructor instead of being
 * passed per constant; entries holds that one constant.
 */
package app.navigation4;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationSection {
    NOTIFICATIONS;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final NotificationSectionCompanion Companion = new NotificationSectionCompanion();
    @NotNull
    final String rawValue;

    NotificationSection() {
        this.rawValue = "notifications";
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
