/*
 * After a 1.5 second pause, marks the loading sheet's state as SUCCESS and passes the success data
 * from the Intent to ClaimActivity.navigateToSubmission. A missing extra is replaced by data with
 * an empty string and empty list.
 */
package app.claims

import android.content.Intent
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet
import kotlinx.coroutines.delay

suspend fun claimSubmissionSuccessJob(
    sheet: ClaimSubmissionV2LoadingSheet,
    intent: Intent
) {
    delay(1500L)
    sheet.viewModel.setState(ClaimSubmissionViewModel.SubmissionState.SUCCESS)
    (sheet.requireActivity() as ClaimActivity).navigateToSubmission(
        intent.getParcelableExtra<ClaimSubmissionSuccessData>("claimSubmissionSuccessData")
            ?: ClaimSubmissionSuccessData("", arrayListOf())
    )
}
