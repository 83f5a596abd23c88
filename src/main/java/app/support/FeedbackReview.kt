/*
 * Provides a Compose modifier that attaches a pointer callback, and an activity helper that
 * requests and then shows the Play in-app review flow.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.campaign.CampaignType
import app.dispatch.SavedStateHolder
import app.input.PointerCallbackModifier
import app.input.PointerHandler
import app.selection.SelectionState
import app.units.ClickListener
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import model.parcel.ParcelableOptions

@Composable
fun Modifier.withPointerCallback(
    handler: PointerHandler?,
    savedState: SavedStateHolder,
    consume: Boolean,
    clickListener: ClickListener,
    selectionState: SelectionState,
    enabled: Boolean,
): Modifier {
    // When disabled, the receiver comes back unchanged; otherwise the callback modifier is
    // remembered and rebuilt only when one of its five inputs changes.
    return if (!enabled) this else then(
        remember(handler, savedState, consume, clickListener, selectionState) {
            PointerCallbackModifier(handler, savedState, consume, clickListener, selectionState)
        }
    )
}

fun FragmentActivity.launchInAppReview(
    formType: CampaignType,
    feedbackResult: ParcelableOptions,
    entries: String,
) {
    val manager: ReviewManager = ReviewManagerFactory.create(this)
    val flow = manager.requestReviewFlow()
    // The review flow is launched only if the request task succeeds; a failed request ends
    // silently.
    flow.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            manager.launchReviewFlow(this, task.result)
        }
    }
}
