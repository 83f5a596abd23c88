package app.claim;

/**
 * Hilt entry point of the fragment HiltCheckCreditPaymentFragment injects: the fragment component (AppComponentImpl)
 * implements it, and HiltCheckCreditPaymentFragment casts the fragment's generated component to it.
 */
public interface CheckCreditPaymentFragment_GeneratedInjector {
}
