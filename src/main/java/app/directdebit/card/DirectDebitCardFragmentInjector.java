package app.directdebit.card;

/**
 * Hilt entry point of the direct debit card fragment: the fragment component
 * (AppComponentImpl) implements it, and CardFragmentBase casts the fragment's generated component to it.
 */
public interface DirectDebitCardFragmentInjector {
}
