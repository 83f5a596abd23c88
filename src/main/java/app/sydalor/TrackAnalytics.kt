/*
 * Prompt event carrying the analytics screen to track for the current prompt.
 */
package app.sydalor

import au.com.valdevan.common.AnalyticsScreen

data class TrackAnalytics(val screen: AnalyticsScreen) : MarketingPromptEvent
