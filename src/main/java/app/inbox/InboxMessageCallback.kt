/*
 * Routes the message screen's callbacks by kind. Kind 0 shows the received text in the error view.
 * Any other kind logs an attachment-open analytics event and then saves the attachment's Base64
 * content as a PDF under the attachment's name.
 */
package app.inbox

import app.image.saveBase64Pdf
import app.inbox.data.Attachment
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.inbox.ui.InboxMessageActivity

/**
 * Callbacks for [au.com.valdevan.features.inbox.ui.InboxMessageActivity]: shows the title text and opens attachments.
 */
class InboxMessageCallback(
    private val activity: InboxMessageActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as String
                activity.binding.errorView.text = it
            }
            else -> {
                val attachment = p1 as Attachment
                // Tracking runs before saving, so the event is recorded even if saving throws.
                activity.analyticsTracker.trackEvent(
                    "inbox_attachment_open",
                    mapOf(
                        "tealium_event" to "link_click",
                        "tealium_event_type" to "activity"
                    ),
                    "link_click",
                    context = activity,
                    screen = AnalyticsScreen.COMMS_INBOX_MESSAGE_PAGE
                )
                activity.saveBase64Pdf(attachment.name, attachment.content)
            }
        }
    }
}
