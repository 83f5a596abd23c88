package app.raltefen

import app.ui2.QueryOptionsFactory
import au.com.valdevan.common.AnalyticsScreen

/**
 * Event for navigating to contact us from the tax statements screen.
 */
internal data class NavigateToContactUs(val originScreenName: AnalyticsScreen) :
    QueryOptionsFactory()
