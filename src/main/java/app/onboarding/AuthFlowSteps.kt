package app.onboarding

/**
 * A one-off event of the onboarding screen, held in OnboardingState until it is handled.
 */
interface AuthFlowSteps
