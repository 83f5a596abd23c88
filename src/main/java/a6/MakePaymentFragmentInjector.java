package a6;

/**
 * Hilt entry point of MakePaymentFragment: the fragment component
 * (AppComponentImpl) implements it; MakePaymentFragmentBase casts to it.
 */
public interface MakePaymentFragmentInjector {
}
