package app.makepayment;

/**
 * Hilt entry point of MakePaymentSuccessFragment: the fragment component
 * (AppComponentImpl) implements it; MakePaymentSuccessFragmentBase casts to it.
 */
public interface MakePaymentSuccessFragmentInjector {
}
