package app.benefits.ui;

/**
 * Hilt entry point of the fragment BenefitDetailFragmentBase injects: the fragment component (AppComponentImpl)
 * implements it, and BenefitDetailFragmentBase casts the fragment's generated component to it.
 */
public interface BenefitDetailFragment_GeneratedInjector {
}
