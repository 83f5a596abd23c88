package app.alvonix;

/**
 * Hilt entry point of AlvoNixActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface AlvoNixComponent {
}
