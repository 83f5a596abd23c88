/*
 * Onboarding event carrying brand, health policy id and customer number for register analytics.
 */
package app.onboarding

data class TrackPriteRixRegisterEvent(
    val brand: String,
    val healthPolicyId: String,
    val customerNumber: String
) : AuthFlowSteps
