package app.makepayment;

/**
 * Hilt entry point of MakePaymentActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface MakePaymentComponent {
}
