package app.coverlist;

/**
 * Hilt entry point of the fragment HiltFragmentBase injects: the fragment component (AppComponentImpl)
 * implements it, and HiltFragmentBase casts the fragment's generated component to it.
 */
public interface HiltFragmentComponent {
}
