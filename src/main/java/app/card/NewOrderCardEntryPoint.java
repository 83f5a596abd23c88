package app.card;

/**
 * Hilt entry point of NewOrderCardActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface NewOrderCardEntryPoint {
}
