package app.directdebit2;

/**
 * Hilt entry point of the fragment HiltDirectDebitLandingBase injects: the fragment component (AppComponentImpl)
 * implements it, and HiltDirectDebitLandingBase casts the fragment's generated component to it.
 */
public interface DirectDebitLandingFragmentInjector {
}
