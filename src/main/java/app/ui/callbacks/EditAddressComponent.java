package app.ui.callbacks;

/**
 * Hilt entry point of EditAddressActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface EditAddressComponent {
}
