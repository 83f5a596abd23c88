package app.benefits.header

import androidx.fragment.app.FragmentActivity
import au.com.valdevan.common.AnalyticsScreen

/** A button tap, sent as a link click under the button's label. */
fun AnalyticsTracker.trackCtaClick(label: String, activity: FragmentActivity?, screen: AnalyticsScreen?) =
    trackEvent(label, context = activity, screen = screen)
