package app.claims;

/**
 * Hilt entry point of the fragment InjectableFragment injects: the fragment component (AppComponentImpl)
 * implements it, and InjectableFragment casts the fragment's generated component to it.
 */
public interface ClaimEtaResultFragment_GeneratedInjector {
}
