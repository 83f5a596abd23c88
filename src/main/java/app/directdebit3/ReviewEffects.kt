/*
 * Turns the single pending event in the review state into one UI side effect: a dialog, an opened
 * URL, navigation to the result screen or to a target, finishing the activity, or going back. The
 * view model writes the event into `state`, as LinkClickHandler does with OpenLink, and `handle`
 * reads and consumes it. Dialog buttons feed the user's choice back to the view model, which can
 * post the next event.
 */
package app.directdebit3

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import au.com.valdevan.domain.model.ActionV2
import dialog.DialogManager
import timber.log.Timber

class ReviewEffects(
    val state: MutableState<DirectDebitReviewState>,
    val dialogs: DialogManager,
    val activity: FragmentActivity,
    val onUrlOpen: (url: String) -> Unit,
    val navigator: NavController,
    val onNavigateToTarget: (targetContext: String?, targetUrl: String?) -> Unit,
    val viewModel: ReviewViewModel,
    val onBack: () -> Unit
) {
    /**
     * Does nothing when no event is pending. Otherwise it runs exactly one branch and then clears
     * the event, so calling it again on the same state neither shows a dialog nor navigates a
     * second time.
     */
    fun handle() {
        val event = state.value.event
        if (event != null) {
            when (event) {
                ShowNetworkError -> {
                    dialogs.showMessageDialog(
                        activity.getString(R.string.auth_network_error),
                        activity.getString(R.string.auth_service_error)
                    )
                }

                is OpenLink -> {
                    val url = event.link.url
                    onUrlOpen(url)
                }

                is ShowResult -> {
                    val result = event.data
                    navigator.navigate(ActionToDirectDebitResult(result))
                }

                is HandleAction -> {
                    val action = event.action
                    // Only THANK_YOU acts. Its target's enum name is lowercased, and a null target
                    // gives a null context. That context is passed with `action.link` to
                    // onNavigateToTarget. A null type and every other type are only logged.
                    when (action.type) {
                        ActionV2.Type.THANK_YOU -> {
                            val targetContext = action.target?.name?.lowercase()
                            onNavigateToTarget(targetContext, action.link)
                        }

                        null -> Timber.d("action type ${action.type} not supported")
                        ActionV2.Type.DISPLAY_MESSAGE -> Timber.d("action type ${action.type} not supported")
                        ActionV2.Type.DISPLAY_URL -> Timber.d("action type ${action.type} not supported")
                        ActionV2.Type.OVERRIDE_AMOUNT -> Timber.d("action type ${action.type} not supported")
                        ActionV2.Type.INCREASE_AMOUNT -> Timber.d("action type ${action.type} not supported")
                        ActionV2.Type.AUDIT -> Timber.d("action type ${action.type} not supported")
                    }
                }

                CloseScreen -> {
                    activity.finish()
                }

                NavigateBack -> {
                    // While submitting, stay on the screen instead of navigating back
                    if (!state.value.isSubmitting) {
                        onBack()
                    }
                }

                // Only the primary button reaches the view model, through
                // onCancelTransferConfirmed. The secondary button's callback is empty.
                ShowCancelDialog -> {
                    dialogs.showConfirmationDialog(
                        title = activity.getString(R.string.cancel_review),
                        description = activity.getString(R.string.cancel_review_description),
                        primaryButton = activity.getString(R.string.cancel_transfer_button),
                        onSecondaryButtonClick = {},
                        secondaryButton = activity.getString(R.string.keep_reviewing_button),
                        primaryButtonBackground = R.color.white,
                        onPrimaryButtonClick = { viewModel.onCancelTransferConfirmed() }
                    )
                }

                ShowE2eFailure -> {
                    dialogs.showMessageDialog(
                        activity.getString(R.string.e2e_failure_title),
                        activity.getString(R.string.e2e_failure_message)
                    )
                }
            }
            // This runs after every branch, including NavigateBack while submitting. A back press
            // during submission is therefore dropped rather than kept for later.
            viewModel.update { it.copy(event = null) }
        }
    }
}
