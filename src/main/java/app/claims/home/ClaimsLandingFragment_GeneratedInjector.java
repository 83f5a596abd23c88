package app.claims.home;

/**
 * Hilt entry point of the fragment Hilt_ClaimsLandingFragment injects: the fragment component (AppComponentImpl)
 * implements it, and Hilt_ClaimsLandingFragment casts the fragment's generated component to it.
 */
public interface ClaimsLandingFragment_GeneratedInjector {
}
