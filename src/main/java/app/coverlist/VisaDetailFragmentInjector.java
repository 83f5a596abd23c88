package app.coverlist;

/**
 * Hilt entry point of VisaDetailFragment: the fragment component (AppComponentImpl) implements it;
 * VisaDetailFragmentBase casts to it before fields are injected.
 */
public interface VisaDetailFragmentInjector {
}
