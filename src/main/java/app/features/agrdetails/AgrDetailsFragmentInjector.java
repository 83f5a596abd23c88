package app.features.agrdetails;

/**
 * Hilt entry point of AgrDetailsFragment: the fragment component (AppComponentImpl) implements it;
 * AgrDetailsBaseFragment casts to it.
 */
public interface AgrDetailsFragmentInjector {
}
