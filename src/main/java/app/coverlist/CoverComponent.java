package app.coverlist;

/**
 * Hilt entry point of the fragment CoverAndExtrasFragmentBase injects: the fragment component (AppComponentImpl)
 * implements it, and CoverAndExtrasFragmentBase casts the fragment's generated component to it.
 */
public interface CoverComponent {
}
