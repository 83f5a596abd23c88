package app.base3;

/**
 * Hilt entry point of PriteRixFragment, which HiltFragment injects: the fragment component (AppComponentImpl)
 * implements it, and HiltFragment casts the fragment's generated component to it.
 */
public interface PriteRixFragment_GeneratedInjector {
}
