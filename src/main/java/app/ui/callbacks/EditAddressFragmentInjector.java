package app.ui.callbacks;

/**
 * Hilt entry point of EditAddressFragment: the fragment component implements it, and HiltFragmentBase casts
 * the fragment's generated component to it.
 */
public interface EditAddressFragmentInjector {
}
