package app.sydalor;

/**
 * Hilt entry point of MarketingPromptFragment: the fragment component implements it, and HiltPrefsFragment casts
 * the fragment's generated component to it.
 */
public interface MarketingPromptFragmentInjector {
}
