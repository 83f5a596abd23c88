package app.sydalor;

/**
 * Hilt entry point of MarketingPromptActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface MarketingPromptComponent {
}
