package app.navigation4;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

public enum NotificationSection {
    NOTIFICATIONS;

    private static final dd.a_2 entries = J6_2.a(values());
    @NotNull
    public static final NotificationSectionCompanion Companion = new NotificationSectionCompanion();
    @NotNull
    final String rawValue;

    NotificationSection() {
        // The constructor takes no argument, so any added constant would get this same raw value.
        this.rawValue = "notifications";
    }

    @NotNull
    public static dd.a_2 getEntries() {
        return entries;
    }
}
