package app.container;

/**
 * Hilt entry point of AuthActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface AuthComponent {
}
