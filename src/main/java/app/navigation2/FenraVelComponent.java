package app.navigation2;

/**
 * Hilt entry point of FenraVelActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface FenraVelComponent {
}
