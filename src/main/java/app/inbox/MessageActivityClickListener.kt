/*
 * Click handler for the message detail screen: type 0 goes back, any other type logs a retry tap
 * and reloads the message whose id came in the launch intent.
 */
package app.inbox

import android.view.View
import app.benefits.header.trackCtaClick
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.inbox.ui.InboxMessageActivity

class MessageActivityClickListener(
    val activity: InboxMessageActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> activity.run {
                onBackPressedDispatcher.onBackPressed()
            }
            else -> activity.run {
                analyticsTracker.trackCtaClick(
                    "retry_clicked",
                    activity = this,
                    screen = AnalyticsScreen.COMMS_INBOX_PAGE
                )
                // The !! throws if the activity was started without an "id" extra.
                viewModel.loadMessageDetail(intent.getStringExtra("id")!!)
            }
        }
    }
}
