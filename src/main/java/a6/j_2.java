package a6;

/**
 * Hilt entry point of MakePaymentFragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; MakePaymentFragmentBase casts to it.
 */
public interface j_2 {
}
