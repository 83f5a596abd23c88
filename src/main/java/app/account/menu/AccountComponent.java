package app.account.menu;

/**
 * Hilt entry point of AccountActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface AccountComponent {
}
