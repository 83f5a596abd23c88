package app.dialog;

/**
 * Hilt entry point of NibbyActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface NibbyComponent {
}
