package app.claims.review;

/**
 * Hilt entry point of the fragment BankAccountFragmentBase injects: the fragment component (AppComponentImpl)
 * implements it, and BankAccountFragmentBase casts the fragment's generated component to it.
 */
public interface DirectDebitBankAccountFragment_GeneratedInjector {
}
