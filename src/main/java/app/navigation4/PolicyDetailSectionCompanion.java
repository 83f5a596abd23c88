package app.navigation4;

/**
 * Empty: nothing calls a member of PolicyDetailSection.Companion.
 */
public final class PolicyDetailSectionCompanion {
}
