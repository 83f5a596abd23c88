package app.onboarding;

/**
 * Hilt entry point of OnboardingFragment: the fragment component implements it, and OnboardingBaseFragment casts
 * the fragment's generated component to it.
 */
public interface OnboardingComponent {
}
