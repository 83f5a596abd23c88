/*
 * Bundles the loading sheet's observers into one function object, chosen by kind. Kind 0 shows the
 * error dialog and pops the sheet at once. Kind 1 pops it 3.5 seconds later. Other kinds put the
 * given String into the text switcher.
 */
package app.claims

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui2.launchSafely
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet
import kotlinx.coroutines.delay

class ClaimSubmissionLoadingLambda(
    private val sheet: ClaimSubmissionV2LoadingSheet,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as Unit
            (sheet.requireActivity() as ClaimActivity).showErrorDialog()
            sheet.findNavController().popBackStack()
            Unit
        }
        1 -> {
            p1 as Unit
            // The view lifecycle scope cancels the delayed pop if the sheet's view is destroyed
            // first.
            sheet.viewLifecycleOwner.lifecycleScope.launchSafely {
                delay(3500L)
                sheet.findNavController().popBackStack()
            }
            Unit
        }
        else -> {
            p1 as String
            sheet.binding!!.textSwitcher.setText(p1)
        }
    }
}
