package app.payments2;

/**
 * Hilt entry point of the fragment HiltPaymentStatusBase injects: the fragment component (AppComponentImpl)
 * implements it, and HiltPaymentStatusBase casts the fragment's generated component to it.
 */
public interface PaymentStatusComponent {
}
