package app.debug;

/**
 * Hilt entry point of DebugMenuActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface DebugMenuComponent {
}
