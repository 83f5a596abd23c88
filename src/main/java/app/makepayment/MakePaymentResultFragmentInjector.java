package app.makepayment;

/**
 * Hilt entry point of MakePaymentResultFragment: the fragment component implements it, and
 * MakePaymentResultFragmentBase casts the fragment's generated component to it.
 */
public interface MakePaymentResultFragmentInjector {
}
