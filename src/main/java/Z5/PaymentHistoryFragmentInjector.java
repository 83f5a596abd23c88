package Z5;

/**
 * Hilt entry point of PaymentHistoryFragment: the fragment component
 * (AppComponentImpl) implements it; HiltPaymentHistoryFragment casts to it.
 */
public interface PaymentHistoryFragmentInjector {
}
