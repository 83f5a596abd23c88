/*
 * Handles activity results and pull-to-refresh for a feed fragment. The `kind` picks how a
 * returned result is read: as the clicked action, which must be present, or as an optional action
 * that may need a dismiss callback. Refresh ignores `kind`.
 */
package app.feed.ui

import android.app.Activity
import au.com.valdevan.domain.model.ActionV2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber

class FeedResultHandler(
    val fragment: BaseFeedFragment,
    val kind: Int, // 0 = result carries the clicked action, otherwise it may carry an action with a dismiss callback
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Results other than RESULT_OK are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // A missing intent or extra throws NullPointerException, which is caught
                        // and logged, so nothing opens.
                        val action = result.data!!.getParcelableExtra<ActionV2>("_EXTRA_CLICKED_ACTION")!!
                        fragment.openAction(action)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // Here a missing intent or extra gives null, and nothing happens, with no
                        // log entry.
                        val action = result.data?.getParcelableExtra<ActionV2>("action")
                        if (action != null) {
                            if (action.hasDismissCallback) {
                                // The action is parked on the view model before it is opened, so
                                // its dismiss callback can be handled afterwards.
                                fragment.viewModel.pendingAction = action
                            }
                            fragment.openAction(action)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        fragment.screenTracker.trackEvent(
            eventLabel = "manual_refresh",
            eventName = "link_click",
            context = fragment.requireActivity(),
            screen = fragment.getAnalyticsScreen(),
        )
        // The section cache is cleared first, so a forced refresh starts with no cached sections.
        fragment.viewModel.sectionCache.clear()
        fragment.viewModel.refresh(true)
    }
}
