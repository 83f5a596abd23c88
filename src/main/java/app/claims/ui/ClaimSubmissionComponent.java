package app.claims.ui;

/**
 * Hilt entry point of ClaimSubmissionActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface ClaimSubmissionComponent {
}
