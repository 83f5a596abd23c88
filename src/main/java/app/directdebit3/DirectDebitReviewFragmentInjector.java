package app.directdebit3;

/**
 * Hilt entry point of the fragment DirectDebitReviewHiltBase injects: the fragment component (AppComponentImpl)
 * implements it, and DirectDebitReviewHiltBase casts the fragment's generated component to it.
 */
public interface DirectDebitReviewFragmentInjector {
}
