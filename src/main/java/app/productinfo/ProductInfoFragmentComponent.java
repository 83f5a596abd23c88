package app.productinfo;

/**
 * Hilt entry point of the fragment HiltProductInfoFragment injects: the fragment component (AppComponentImpl)
 * implements it, and HiltProductInfoFragment casts the fragment's generated component to it.
 */
public interface ProductInfoFragmentComponent {
}
