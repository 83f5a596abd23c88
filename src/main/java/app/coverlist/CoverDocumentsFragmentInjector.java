package app.coverlist;

/**
 * Hilt entry point of the fragment CoverDocumentsFragmentBase injects: the fragment component (AppComponentImpl)
 * implements it, and CoverDocumentsFragmentBase casts the fragment's generated component to it.
 */
public interface CoverDocumentsFragmentInjector {
}
