/*
 * Turns one Kotlin function type into many callbacks for ClaimActivity: each instance holds the
 * activity and an integer kind, and invoke picks the action by that kind. Kinds 3, 7 and the
 * fallback branch read the argument, casting it to IntentSender, ClaimNavEvent or
 * HandoffNonceContinuation. The other kinds ignore it. The error branch builds further instances
 * of this class (kinds 1, 2, 4 and 5) as positive-button actions for the dialogs it shows. It then
 * may navigate up.
 */
package app.claim

import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import app.dialog.showDialog
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.ClaimActivity
import timber.log.Timber

/**
 * Callbacks used by [ClaimActivity] for dialogs, back handling, scan results and
 * navigation/error events; [kind] selects which one runs.
 */
class ClaimActivityCallback(val activity: ClaimActivity, val kind: Int) : (Any?) -> Unit {

    /**
     * The casts in kinds 3, 7 and the fallback branch throw ClassCastException when obj is null or
     * of another type, so callers must pass the matching object for the kind.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> activity.finishClaim()

            // Kinds 1, 2, 4 and 5 share this exact call. These are the kinds the error branch
            // below passes as dialog positive actions.
            1 -> activity.restartClaim(AnalyticsScreen.CLAIM_PHOTO_REVIEW, true)

            2 -> activity.restartClaim(AnalyticsScreen.CLAIM_PHOTO_REVIEW, true)

            3 -> {
                // Requires a non-null IntentSender; the result comes back through whatever
                // callback scanLauncher was registered with.
                val sender = obj as IntentSender
                activity.scanLauncher.launch(IntentSenderRequest.Builder(sender).build(), null)
            }

            4 -> activity.restartClaim(AnalyticsScreen.CLAIM_PHOTO_REVIEW, true)

            5 -> activity.restartClaim(AnalyticsScreen.CLAIM_PHOTO_REVIEW, true)

            6 -> {
                // Back press: leave review / finish from the first step, otherwise pop the nav stack
                val destinationId = activity.navController.g()?.h
                // A null current destination fails both checks and falls through to navigateUp.
                if (destinationId != null && destinationId == 2131362151) {
                    activity.navigateToReview(AnalyticsScreen.CLAIM_REVIEW)
                } else if (destinationId != null && destinationId == 2131362148) {
                    activity.finishClaim()
                } else {
                    activity.navController.navigateUp()
                }
            }

            7 -> {
                // The concrete subtype of the event decides the navigation; a subtype not listed
                // here throws NoWhenBranchMatchedException.
                val event = obj as ClaimNavEvent
                when (event) {
                    is ClaimLaunchEvent -> {
                        val bundle = Bundle()
                        // The flag travels in the arguments of the navigation started on the next
                        // line.
                        bundle.putBoolean("is_claim_launch_mode", true)
                        activity.navController.l(2131362139, bundle, null)
                    }
                    is ClaimCloseEvent -> activity.navigateUp()
                    is AuthViewModel -> activity.finishClaim()
                    is ClaimReviewEvent -> activity.navController.l(2131361904, null, null)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Reached for every kind other than 0 to 7, including negative values.
                val error = obj as HandoffNonceContinuation
                when (error) {
                    is DocumentTooLargeError -> {
                        val submit = activity.viewModel.submitConfig.f()
                        // Integer division truncates the limit to whole megabytes. With no config
                        // the default gives 15360000 / 1000000 = 15, and a limit of 25999999 also
                        // reports 25.
                        val maxMb = (submit?.maxTotalSize ?: 15360000L) / 1000000
                        activity.analyticsTracker.trackEvent(
                            "Claim document exceeded $maxMb mb", null,
                            "claim_submission_error", activity, AnalyticsScreen.CLAIM_PHOTO_REVIEW
                        )
                        // Pressing the positive button runs a new callback of kind 4, which
                        // restarts the claim at photo review.
                        activity.dialogHost.showDialog(
                            activity.resources.getString(R.string.claim_preview_file_size_title),
                            activity.resources.getString(2132017544),
                            positiveText = activity.resources.getString(R.string.account_menu_contact_us),
                            onPositive = ClaimActivityCallback(activity, 4)
                        )
                    }
                    is CardStateCallback -> {
                        val submit = activity.viewModel.submitConfig.f()
                        // Same calculation as for DocumentTooLargeError, so both messages report
                        // the same megabyte limit.
                        val maxMb = (submit?.maxTotalSize ?: 15360000L) / 1000000
                        activity.analyticsTracker.trackEvent(
                            "Document not added to existing claim due to exceeding $maxMb mb", null,
                            "claim_submission_error", activity, AnalyticsScreen.CLAIM_PHOTO_REVIEW
                        )
                        activity.dialogHost.showDialog(
                            activity.resources.getString(R.string.claim_preview_total_size_title),
                            activity.resources.getString(R.string.claim_preview_total_size_message),
                            positiveText = activity.resources.getString(R.string.account_menu_contact_us),
                            onPositive = ClaimActivityCallback(activity, 5)
                        )
                    }
                    is InvalidFileError -> activity.dialogHost.showDialog(
                        activity.resources.getString(R.string.claim_preview_pdf_title),
                        activity.resources.getString(R.string.claim_preview_page_count_message),
                        positiveText = activity.resources.getString(R.string.account_menu_contact_us),
                        onPositive = ClaimActivityCallback(activity, 1)
                    )
                    is ThemeStyles -> activity.dialogHost.showDialog(
                        activity.resources.getString(R.string.claim_preview_pdf_title),
                        activity.resources.getString(R.string.claim_preview_pdf_unknown_message),
                        positiveText = activity.resources.getString(R.string.account_menu_contact_us),
                        onPositive = ClaimActivityCallback(activity, 2)
                    )
                    is GenericErrorToast -> {
                        // Resolved outside the try, so a failure to load the string is not caught
                        // or logged here.
                        val message = activity.getString(2132017382)
                        try {
                            // No toast is shown while the activity is finishing. runOnUiThread
                            // runs the toast at once on the UI thread, where this catch covers it.
                            // Elsewhere it posts the toast, which then runs outside this try.
                            if (!activity.isFinishing) {
                                activity.runOnUiThread {
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: Exception) {
                            // Logs the exception together with the message text that failed to
                            // show.
                            Timber.Forest.e(e, "Failed to toast msg $message")
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Runs after every error subtype that did not throw, even while a dialog it opened
                // is showing. It navigates up only when categoryRedirect returns null.
                if (activity.viewModel.categoryRedirect() == null) {
                    activity.navigateUp()
                }
            }
        }
    }
}
