package app.selrinia;

/**
 * Hilt entry point of SelriNiaPaymentActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface SelriNiaPaymentComponent {
}
