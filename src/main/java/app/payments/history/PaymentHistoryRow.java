package app.payments.history;

/**
 * Marker type with no members.
 */
public interface PaymentHistoryRow {
}
