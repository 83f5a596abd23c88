package app.claim;

/**
 * Hilt entry point of ClaimSubmissionFragment: the fragment component implements it, and FragmentComponentBase casts
 * the fragment's generated component to it.
 */
public interface ClaimSubmissionFragmentInjector {
}
