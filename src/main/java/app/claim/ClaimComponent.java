package app.claim;

/**
 * Hilt entry point of ClaimActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface ClaimComponent {
}
