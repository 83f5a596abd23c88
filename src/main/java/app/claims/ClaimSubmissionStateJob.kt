/*
 * Starts the claim submission on the workflow's dispatcher, passing the view model's scans and ETA
 * submission to the workflow's continuation.
 */
package app.claims

import app.ui2.launchSafely
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

fun claimSubmissionStateJob(viewModel: ClaimSubmissionViewModel) {
    // Both values must be set before this call, or the null check throws NullPointerException.
    val scans = viewModel.scans!!
    val submission = viewModel.etaSubmission!!
    // Runs on the workflow dispatcher. Failures are logged and broadcast.
    CoroutineScope(viewModel.workflow.coroutineDispatcher).launchSafely(
        onError = { Timber.e(it, "Submit claim error"); viewModel.workflow.broadcastHelper.sendFailureBroadcast() },
        block = viewModel.workflow.submissionContinuation(scans, submission)
    )
}
