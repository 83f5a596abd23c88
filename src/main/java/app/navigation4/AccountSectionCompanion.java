package app.navigation4;

/**
 * Empty: nothing calls a member of AccountSection.Companion.
 */
public final class AccountSectionCompanion {
}
