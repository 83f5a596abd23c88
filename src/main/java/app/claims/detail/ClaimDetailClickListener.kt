/*
 * Handles taps on claim detail controls. Depending on kind, it either sends a back press through
 * the hosting activity's dispatcher or reruns the claim load for the current navigation URL.
 */
package app.claims.detail

import android.view.View
import au.com.valdevan.features.claims.details.ClaimDetailsFragment

// kind 0 navigates back, any other value reloads the claim detail
class ClaimDetailClickListener(
    private val fragment: ClaimDetailsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                val view = fragment.viewModel
                val claimUrl = fragment.navArgs.claimUrl
                // The retry gets three things: the loader bound to this claim URL, the kind-0
                // state mapper, which posts ERROR, and an error handler.
                view.launchRetry(
                    LoadClaimDetailCoroutine(view, claimUrl)::invoke,
                    ClaimDetailStateMapper(view, 0)::invoke,
                    ClaimErrorHandler(view)
                )
            }
        }
    }
}
