package app.logout;

/**
 * Hilt entry point of LogoutActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface LogoutActivityEntryPoint {
}
