package app.makepayment;

/**
 * Hilt entry point of MakePaymentSuccessFragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; MakePaymentSuccessFragmentBase casts to it.
 */
public interface I_2 {
}
