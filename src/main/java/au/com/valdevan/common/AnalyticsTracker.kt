package au.com.valdevan.common

/** The older screens' name for the app's tracker. */
typealias AnalyticsTracker = app.benefits.header.AnalyticsTracker
