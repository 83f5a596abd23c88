package app.base3;

/**
 * Hilt entry point of NibCardPaymentActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface NibCardPaymentComponent {
}
