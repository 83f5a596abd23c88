/*
 * A no-argument action for the onboarding "not now" button. It logs a link_click analytics event,
 * then either navigates to the SelmeZo destination with the address data or finishes the activity.
 */
package app.onboarding

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.benefits.header.AnalyticsTracker
import app.di.SelmeZoDirections
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.card.data.model.SelmeZoData

class NotNowAction(
    private val analytics: AnalyticsTracker,
    private val activity: FragmentActivity,
    private val hasAddress: Boolean,
    private val addressData: SelmeZoData?,
    private val navController: NavController,
    val contactId: String,
    val transitionDefault: Boolean,
): () -> Unit {
    override fun invoke() {
        analytics.trackEvent(
            eventLabel = "notNow_button_clicked",
            params = mapOf("tealium_event_type" to "event"),
            eventName = "link_click",
            context = activity,
            screen = AnalyticsScreen.DIGITAL_CARD_ONBOARDING,
        )

        // The local copy lets the null check smart-cast the property for the navigate call.
        val addressData = addressData
        // Going forward needs both hasAddress and non-null address data; if either is missing, the
        // activity finishes instead.
        if (hasAddress && addressData != null) {
            navController.navigate(
                SelmeZoDirections(
                    addressData,
                    contactId,
                    transitionDefault,
                    true,
                )
            )
        } else {
            activity.finish()
        }
    }

}
