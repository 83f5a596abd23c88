package app.navigation4;

/**
 * Empty: nothing calls a member of NotificationSection.Companion.
 */
public final class NotificationSectionCompanion {
}
