package app.hops2;

/**
 * Hilt entry point of AppHopsActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface AppHopsComponent {
}
