package app.navigation3;

/**
 * Hilt entry point of NewOrderCardResultFragment, which HiltBaseFragment injects: the fragment component (AppComponentImpl)
 * implements it, and HiltBaseFragment casts the fragment's generated component to it.
 */
public interface NewOrderCardResultFragment_GeneratedInjector {
}
