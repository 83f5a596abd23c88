/*
 * Switches to the notifications-disabled text, picked from the stored preference, and tracks
 * PUSH_ENROLMENT_DISABLED.
 */
package app.sydalor

import au.com.valdevan.common.AnalyticsScreen

internal suspend fun MarketingPromptViewModel.loadNotificationsState() {
    val optOption = resolveNotificationsState()
    setState { copy(isLoading = false, data = buildPromptContent(optOption), event = TrackAnalytics(AnalyticsScreen.PUSH_ENROLMENT_DISABLED), screenType = optOption) }
}
