package app.claims

import app.ui2.launchSafely
import kotlinx.coroutines.CoroutineScope

fun claimSubmissionStateJob(viewModel: ClaimSubmissionViewModel) {
    // Both must be set before calling, or !! throws NullPointerException.
    val scans = viewModel.scans!!
    val submission = viewModel.etaSubmission!!
    // Runs on the workflow dispatcher. Failures go to SubmitClaimErrorHandler.
    CoroutineScope(viewModel.workflow.coroutineDispatcher).launchSafely(
        onError = SubmitClaimErrorHandler(viewModel.workflow, null),
        block = ClaimSubmissionContinuation(viewModel.workflow, scans, submission, null)
    )
}
