/*
 * Turns the single pending event in the shared extension state into one UI action. Failures that
 * are not eligibility or availability results become retry dialogs. The NoError, DefaultOption and
 * ShowScreenContent events each navigate to the result screen with a different ResultScreenType.
 * NoneOption starts a card payment whose success is handled by ExtendCoverPaymentCallback.
 * ShowError tracks an analytics screen and then opens a dialog; its retry button calls
 * ExtendCoverCallback with condition 1, which reloads the data, or condition 2, which resubmits.
 * Each call of collect ends by clearing the event, so a later call made after the ViewModel state
 * updates finds nothing to act on.
 */
package au.com.valdevan.features.mycover.studentextension

import androidx.compose.runtime.State
import androidx.navigation.NavController
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.common.ResultScreenData
import app.ui.CardOrPayPal
import app.ui.cards2.ResultState
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData

/**
 * Handles the event held in the [ExtendCoverState] via {@link ExtendCoverEventCollector#collect}.
 *
 * @param viewModel - An instance of our ViewModel class.
 * @param uiState - An instance of our UI state class provider delegate.
 * @param activity - Reference to our Activity.
 * @param navController - The [NavController] used for navigation.
 */
internal class ExtendCoverEventCollector(
    private val viewModel: ExtendCoverViewModel,
    private val uiState: State<ExtendCoverState>,
    private val activity: ExtendCoverActivity,
    private val navController: NavController,
) {

    /**
     * ViewModel navigation and alert dialogs.
     *
     * Reacts to the current event of the UI state:
     *
     * 1) [NoError] - Navigates to the result screen telling the user they are not eligible.
     *
     * 2) [DefaultOption] - Navigates to the result screen telling the user the extension is unavailable.
     *
     * 3) [ShowScreenContent] - Navigates to the result screen with the success content.
     *
     * 4) [NoneOption] - Displays the Braintree card payment dialog to the user.
     *
     * 5) [ShowError] - Alerts the user to a failure of the given step.
     *
     * The event is then marked as handled.
     */
    fun collect() {
        // A null event skips the whole dispatch, but the clearing step below still runs.
        uiState.value.event?.also { event ->
            when (event) {
                is NoError -> displayResult()
                is DefaultOption -> displayError()
                is ShowScreenContent -> {
                    // The success screen takes its content and buttons ready-made from the event,
                    // while the other two outcomes build theirs locally.
                    navController.navigate(
                        NavigateToResultScreenAction(
                            resultData = event.resultData,
                            resultType = ResultScreenType.Success,
                        ),
                    )
                }
                is NoneOption -> {
                    // Only card payment is offered here. A tokenised success goes to the payment
                    // callback, while failures and cancellations are passed straight back to the
                    // ViewModel.
                    activity.braintreeHelper.requestPayment(
                        paymentType = CardOrPayPal.Card,
                        onSuccess = ExtendCoverPaymentCallback(activity, viewModel, uiState),
                        onFailure = { error: Exception? -> viewModel.onFailure(error) } as kotlin.jvm.functions.Function1<*, *>,
                        onCancelled = { viewModel.onCancel() } as kotlin.jvm.functions.Function0<*>,
                    )
                }
                is ShowError -> {
                    // Only three steps produce a dialog. Any other step shows nothing, yet the
                    // event is still cleared afterwards.
                    when (event.step) {
                        // An invalid date and a failed quote share one analytics screen and one
                        // dialog. Their retry reloads the extension data with the current
                        // selectedDate rather than resubmitting.
                        ExtendCoverStep.GET_QUOTE, ExtendCoverStep.INVALID_DATE -> {
                            // The screen is recorded before the dialog is shown, so a dismissed
                            // dialog is still counted.
                            activity.analyticsTracker.trackScreen(
                                context = activity,
                                screen = AnalyticsScreen.QUOTE_DATE_INVALID_ERROR,
                            )
                            // Title, message and positive label are passed by position. Retry uses
                            // condition 1, which calls loadExtensionData and then dismisses the
                            // dialog. The "learn more" button only dismisses.
                            activity.activityTracker.showDialog(
                                activity.getString(R.string.extend_cover_payment_error_title),
                                activity.getString(R.string.extend_cover_payment_error_message),
                                activity.getString(R.string.extend_cover_try_again_label),
                                onPositiveClick = { ExtendCoverCallback(viewModel, 1).invoke(it) },
                                negativeButtonText = activity.getString(R.string.common_learn_more),
                                neutralButtonText = null,
                                onNegativeClick = { dialog -> dialog.dismiss() },
                                onDismiss = {},
                            )
                        }
                        // A submit failure can come from this collector's retry path or from the
                        // payment callback's onError. Either way it lands here.
                        ExtendCoverStep.SUBMIT_QUOTE -> {
                            // The failing step's value is sent as the reason parameter, so reports
                            // can tell this failure apart from other step failures.
                            activity.analyticsTracker.trackScreen(
                                activity,
                                AnalyticsScreen.EXTEND_COVER_FAILED,
                                mapOf(
                                    "extend_cover_error_shown_reason" to event.step.value,
                                ),
                            )
                            // Retry uses condition 2, which calls submitExtension before
                            // dismissing the dialog.
                            activity.activityTracker.showDialog(
                                activity.getString(R.string.extend_cover_payment_error_title),
                                activity.getString(R.string.extend_cover_payment_error_message),
                                activity.getString(R.string.extend_cover_try_again_label),
                                onPositiveClick = { ExtendCoverCallback(viewModel, 2).invoke(it) },
                                negativeButtonText = activity.getString(R.string.common_learn_more),
                                neutralButtonText = null,
                                onNegativeClick = { dialog -> dialog.dismiss() },
                                onDismiss = {},
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
        // This runs after every dispatch, including after navigation. If it were removed, a
        // recomposition would repeat the navigation, payment request or dialog.
        viewModel.setState { copy(event = null) }
    }

    /**
     * Navigates to the result screen telling the user that extending the cover is unavailable.
     */
    private fun displayError() {
        // Marked Unavailable. OK returns to policy detail, and the text button opens the contact
        // dialog instead of leaving the flow.
        navController.navigate(
            NavigateToResultScreenAction(
                resultData = ResultScreenData(
                    content = ScreenContentData(
                        type = ResultState.INFO,
                        title = activity.getString(
                            R.string.extend_cover_payment_unavailable_title,
                        ),
                        body = activity.getString(
                            R.string.extend_cover_payment_unavailable_body,
                        ),
                    ),
                    buttonData = AnchoredButtonData(
                        primaryButton = ResultScreenButton(
                            title = activity.getString(R.string.common_ok_label_uppercase),
                            icon = R.drawable.ic_check,
                            onClick = {
                                activity.navigateToPolicyDetailFromResult()
                            },
                        ),
                        textButton = ResultScreenButton(
                            title = activity.getString(R.string.claim_detail_secondary_call_nib),
                            icon = R.drawable.ic_call_white,
                            onClick = {
                                activity.showContactNibDialog()
                            },
                        ),
                    ),
                ),
                resultType = ResultScreenType.Unavailable,
            ),
        )
    }

    /**
     * Navigates to the result screen telling the user that they are not eligible for the extension.
     */
    private fun displayResult() {
        // Marked Ineligible. It shares the OK button with the unavailable screen, but its
        // secondary button opens the information content rather than a contact option.
        navController.navigate(
            NavigateToResultScreenAction(
                resultData = ResultScreenData(
                    content = ScreenContentData(
                        type = ResultState.INFO,
                        title = activity.getString(
                            R.string.extend_cover_not_eligible_title,
                        ),
                        body = activity.getString(
                            R.string.extend_cover_not_eligible_message,
                        ),
                    ),
                    buttonData = AnchoredButtonData(
                        primaryButton = ResultScreenButton(
                            title = activity.getString(R.string.common_ok_label_uppercase),
                            icon = R.drawable.ic_check,
                            onClick = {
                                activity.navigateToPolicyDetailFromResult()
                            },
                        ),
                        textButton = ResultScreenButton(
                            title = activity.getString(R.string.common_learn_more),
                            icon = R.drawable.ic_info,
                            onClick = {
                                activity.navigateToAdContent()
                            },
                        ),
                    ),
                ),
                resultType = ResultScreenType.Ineligible,
            ),
        )
    }
}
