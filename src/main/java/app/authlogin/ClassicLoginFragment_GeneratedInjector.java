package app.authlogin;

/**
 * Hilt entry point of ClassicLoginFragment: the fragment component (AppComponentImpl) implements it, and
 * Hilt_ClassicLoginFragment casts the fragment's generated component to it.
 */
public interface ClassicLoginFragment_GeneratedInjector {
}
