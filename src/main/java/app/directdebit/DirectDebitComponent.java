package app.directdebit;

/**
 * Hilt entry point of DirectDebitActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface DirectDebitComponent {
}
