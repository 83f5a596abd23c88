/*
 * Moves from the submission loading sheet to the ETA result screen once a result arrives in an
 * Intent. After a pause it marks the sheet's state as SUCCESS and reads the response. It pops the
 * loading sheet if it is still hosted, then navigates to the result screen with the response as
 * its argument. A failed pop is only logged, but a failed navigation shows a toast and ends the
 * claim.
 */
package app.claims

import android.content.Intent
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.di.ClaimEtaResultDirections
import au.com.valdevan.R
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.ResultSeverity
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun claimEtaResultNavigationJob(
    sheet: ClaimSubmissionV2LoadingSheet,
    intent: Intent
) {
    // Because of this pause, the state change happens no sooner than 1.5 seconds after the call.
    delay(1500L)
    sheet.viewModel.setState(ClaimSubmissionViewModel.SubmissionState.SUCCESS)

    // A missing extra becomes an ERROR result with an empty string and empty list, so the result
    // screen still gets a non-null argument.
    val responseData =
        intent.getParcelableExtra<ResultResponseData>("claimEtaSubmissionResponseData") ?: ResultResponseData(
            null,
            ResultSeverity.ERROR,
            "",
            emptyList()
        )

    val claimActivity = sheet.requireActivity() as ClaimActivity

    try {
        val navHostFragment =
            claimActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The pop runs only when a ClaimSubmissionV2LoadingSheet is among the host's child
        // fragments, so a back stack without the sheet is left alone.
        val currentDestination =
            navHostFragment.childFragmentManager.fragments.find { it is ClaimSubmissionV2LoadingSheet }
        if (currentDestination != null) {
            claimActivity.navController.popBackStack()
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to navigate back from ClaimSubmissionV2LoadingSheet")
    }

    try {
        claimActivity.navController.navigate(
            ClaimEtaResultDirections(
                responseData
            )
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to navigate to ClaimEtaResultFragment")
        Toast.makeText(claimActivity, R.string.submission_error_toast, Toast.LENGTH_LONG).show()
        claimActivity.finishClaim()
    }

}
