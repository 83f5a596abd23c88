package app.shared.core.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.benefits.header.AnalyticsTracker

/** A screen view by its name from [activity] (the tracker's trackScreen with a screen name). */
fun AnalyticsTracker.trackScreen(activity: Activity, screen: String) =
    trackScreen(activity as? FragmentActivity, screen)
