package app.labels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.benefits.header.AnalyticsTracker
import app.resource.AndroidResources
import mappers.LabelMapper

/**
 * Observe [AnalyticsTracker] state and provide reactive data on any state changes.
 */
class AnalyticsViewModel(
    val analytics: AnalyticsTracker,
    val resources: AndroidResources,
) : ViewModel()
{
    /**
     *  App configured analytics id, which can be null if none is present.
     */
    val analyticsIdState = MutableLiveData(analytics.pendingScreen)

    /**
     * Whether the app has analytics configured.
     */
    val hasAnalytics = MutableLiveData(analytics.pendingScreen != null)

    /**
     *  Reactive data to represent the title headline text, which changes if there is an Analytics
     *  ID present.
     */
    val titleText
        : LiveData<String> = hasAnalytics.map(ResourceSelector(viewModel = this, tag = 0))

    /**
     *  Reactive data to represent the icon's tint colour resource, which changes if there is an
     *  Analytics ID present.
     */
    val descriptionText
        : LiveData<Int> = hasAnalytics.map(LabelMapper(1))

    /**
     *  Reactive data to represent the action button text, which changes if there is an Analytics
     *  ID present.
     */
    val actionText
        : LiveData<String> = hasAnalytics.map(ResourceSelector(viewModel = this, tag = 1))
}
