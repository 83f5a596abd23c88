package app.security;

/**
 * Hilt entry point of SecurityActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface SecurityActivityEntryPoint {
}
