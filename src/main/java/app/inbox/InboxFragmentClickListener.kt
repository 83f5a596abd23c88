/*
 * Click handler for the inbox fragment whose behaviour is chosen by the integer type given at
 * construction. Type 0 logs a retry tap and reloads, type 1 goes back or closes search, and any
 * other value shows the category list and collapses the app bar.
 */
package app.inbox

import android.view.View
import app.benefits.header.trackCtaClick
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.inbox.ui.InboxFragment

class InboxFragmentClickListener(
    val fragment: InboxFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.screenTracker.trackCtaClick(
                    "retry_clicked",
                    activity = fragment.requireActivity(),
                    screen = AnalyticsScreen.COMMS_INBOX_PAGE
                )
                // Passing false puts the screen back into LOADING, with skeleton rows if the list
                // is empty, before refetching.
                fragment.viewModel.load(false)
            }
            1 -> {
                fragment.viewModel.run {
                    // A true flag means the year-grouped list is showing, so the tap leaves the
                    // screen; otherwise it ends the search.
                    when (loadingFlag.value) {
                        true -> actionEvents.value = NavigateBack
                        else -> actionEvents.value = CloseSearch
                    }
                }
            }
            else -> {
                fragment.viewModel.run {
                    // postValue applies later on the main thread, so itemsLive switches to the
                    // category list after the collapse event is already set.
                    loadingFlag.postValue(false)
                    actionEvents.value = CollapseAppBar
                }
            }
        }
    }
}
