package app.navigation4;

/**
 * Hilt entry point of MainActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface MainActivityEntryPoint {
}
