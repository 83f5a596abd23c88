package Z5;

/**
 * Hilt entry point of PaymentHistoryFragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; HiltPaymentHistoryFragment casts to it.
 */
public interface c_2 {
}
