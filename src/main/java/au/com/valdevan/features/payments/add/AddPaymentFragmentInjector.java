package au.com.valdevan.features.payments.add;

/**
 * Hilt entry point of AddPaymentFragment: the fragment component (AppComponentImpl) implements it,
 * and Hilt_AddPaymentFragment casts the fragment's generated component to it.
 */
public interface AddPaymentFragmentInjector {
}
