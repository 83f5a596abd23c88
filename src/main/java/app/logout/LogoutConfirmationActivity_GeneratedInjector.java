package app.logout;

/**
 * Hilt entry point of LogoutConfirmationActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface LogoutConfirmationActivity_GeneratedInjector {
}
