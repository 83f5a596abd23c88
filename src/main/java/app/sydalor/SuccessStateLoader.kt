/*
 * Switches to the success text, picked from the stored preference, and tracks
 * PUSH_ENROLMENT_ENROLLED.
 */
package app.sydalor

import au.com.valdevan.common.AnalyticsScreen

internal suspend fun MarketingPromptViewModel.loadSuccessState() {
    val optOption = resolveSuccessState()
    setState { copy(isLoading = false, data = buildPromptContent(optOption), event = TrackAnalytics(AnalyticsScreen.PUSH_ENROLMENT_ENROLLED), screenType = optOption) }
}
