package app.benefits.detail;

/**
 * Hilt entry point of BenefitDetailActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface BenefitDetailEntryPoint {
}
