package au.com.valdevan.features.claims

import app.benefits.header.AnalyticsTracker
import app.navigation2.BaseInsetsActivity

/** The activity's tracker, as ClaimOnboarding asks for it (BaseInsetsActivity.analyticsTracker). */
fun BaseInsetsActivity.analyticsTracker(): AnalyticsTracker = analyticsTracker
