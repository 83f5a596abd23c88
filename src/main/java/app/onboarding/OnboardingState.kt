/*
 * Onboarding screen state: three flags, optional content data and an optional pending event.
 */
package app.onboarding

data class OnboardingState(
    val isOrderCard: Boolean,
    val isLoading: Boolean,
    val showError: Boolean,
    val data: Data?,
    val event: AuthFlowSteps?
)
