/*
 * Handles back presses for two screens, enabled from construction: kind 0 casts target to a claim
 * checklist fragment and host to its activity, while any other kind casts target to result screen
 * data and host to the order-card success fragment. A kind that does not match target and host
 * throws ClassCastException only when back is pressed.
 */
package app.backpress

import androidx.fragment.app.FragmentActivity
import app.support.findNavController
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardSuccessFragment
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import au.com.valdevan.features.claims.checklist.ClaimChecklistFragment
import au.com.valdevan.features.common.ResultScreenData
import androidx.activity.OnBackPressedCallback

/** Provides interaction with Android's back button navigation. */
internal class FragmentBackCallback(
    private val target: Any,
    private val kind: Int,
    private val host: Any,
) : OnBackPressedCallback(true) {

    /** Handles a back press. */
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> callback(target as ClaimChecklistFragment, host as FragmentActivity)
            else -> {
                val resultScreenData = target as ResultScreenData
                val fragment = host as OrderNewCardSuccessFragment
                // Only the exact key "internal:success" goes to the fragment's own destination;
                // any other key pops one level off the navigation stack.
                if (resultScreenData.content.key == "internal:success") {
                    fragment.navigateToDestination()
                } else {
                    findNavController(fragment).navigateUp()
                }
            }
        }
    }

    /** Handles a back press on the claim checklist. */
    fun callback(fragment: ClaimChecklistFragment, activity: FragmentActivity) {
        if (!fragment.isStandalone.value) {
            findNavController(fragment).navigateUp()
            // The flag is read again after popping, so the event is emitted only if it now reads
            // true.
            if (fragment.isStandalone.value) {
                val viewModel = fragment.viewModel.value as ClaimAttachmentViewModel
                viewModel.emitEvent(ClaimAttachmentViewModel.ClaimEvent.HAS_SEEN_CHECKLIST)
            }
        } else if (!activity.isFinishing) {
            activity.supportFinishAfterTransition()
        }
    }
}
