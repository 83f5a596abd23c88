/*
 * Acts as a no-argument function whose index picks one of several actions for the claim summary
 * fragment, returning Any so one class can both build values and run side effects. Index 0 builds
 * the SummaryAdapter and wires it with further instances for indices 1 to 4; 1 navigates, 2 shows
 * a dialog, 3 and 4 return alerts, and every other index returns the host activity. Callers must
 * cast the result to what their index returns.
 */
package app.ui4

import app.claim.ClaimScreenHost
import app.dialog.displayDialog
import app.productinfo.ActionHandler
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment

class SummaryCallback(
    private val fragment: ClaimSummaryFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> SummaryAdapter(
                onQuestionAnswered = ClaimSummaryCallback(fragment, 7),
                onDeleteClicked = ActionHandler(2, fragment),
                onChecklistClicked = SummaryCallback(fragment, 1),
                onPolicyTermClicked = fragment.navigationHandler::openExternal,
                onNoTextWarningClicked = SummaryCallback(fragment, 2),
                onClaimItemSelected = ClaimSummaryCallback(fragment, 0),
                checkTextAlertContent = SummaryCallback(fragment, 3),
                rejectAlertContent = SummaryCallback(fragment, 4)
            )
            1 -> {
                // Requires secondaryAdapter's value to be a ClaimActivity; any other value throws
                // ClassCastException at this cast.
                val navController = (fragment.secondaryAdapter.value as ClaimActivity).navController
                navController.navigate(R.id.action_processing, null, null)
                Unit
            }
            2 -> {
                fragment.requireActivity().displayDialog(
                    title = fragment.requireContext().getString(R.string.check_text_alert_title),
                    message = fragment.requireContext().getString(R.string.check_text_alert_content),
                    positiveMessage = fragment.requireContext().getString(R.string.check_text_alert_action),
                    negativeListener = ClaimSummaryCallback(fragment, 1)
                )
                Unit
            }
            // Indices 3 and 4 build a new Alert on every call, differing only in text and
            // AlertType; the adapter calls them on each image-row bind.
            3 -> {
                val text = fragment.summaryViewModel.resource.getString(R.string.check_text_alert_content)
                Alert("0", null, null, text, AlertType.Warning)
            }
            4 -> {
                val text = fragment.summaryViewModel.resource.getString(R.string.item_scan_error_not_receipt)
                Alert("0", null, null, text, AlertType.Error)
            }
            else -> fragment.requireActivity() as ClaimScreenHost
        }
    }
}
