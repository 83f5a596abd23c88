package app.backpress;

/**
 * Hilt entry point of ClaimChecklistFragment: the fragment component implements it, and ClaimChecklistBaseFragment casts
 * the fragment's generated component to it.
 */
public interface ClaimChecklistFragmentInjector {
}
