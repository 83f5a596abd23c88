package app.directdebit4;

/**
 * Hilt entry point of DirectDebitPaymentActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface DirectDebitPaymentComponent {
}
