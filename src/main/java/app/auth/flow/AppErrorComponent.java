package app.auth.flow;

/**
 * Hilt entry point of AppErrorActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface AppErrorComponent {
}
