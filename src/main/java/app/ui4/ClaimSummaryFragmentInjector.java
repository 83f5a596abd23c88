package app.ui4;

/**
 * Hilt entry point of ClaimSummaryFragment: the fragment component implements it, and HiltFragmentBase casts
 * the fragment's generated component to it.
 */
public interface ClaimSummaryFragmentInjector {
}
