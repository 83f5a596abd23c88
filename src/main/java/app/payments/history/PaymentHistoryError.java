package app.payments.history;

/**
 * The payment history's load errors (PaymentHistoryState.error): no payments, or the load failed.
 */
public interface PaymentHistoryError {
}
