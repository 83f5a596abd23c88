package app.contactus;

/**
 * Hilt entry point of ContactUsFragment: the fragment component implements it, and HiltContactUsFragment casts
 * the fragment's generated component to it.
 */
public interface ContactUsFragmentInjector {
}
