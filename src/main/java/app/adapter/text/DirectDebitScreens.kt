/*
 * Draws the direct debit payment form from the view model's state flow and sends user input back
 * to the model. The content reads state through a Compose State and shows the frequency picker and
 * the form only when their state flags are set. One-off events and screen start reach the model
 * through launched effects. Back presses go to onExitRequested only while a disclaimer is needed
 * or loading is active. That method then either asks for confirmation in a dialog or finishes the
 * activity.
 */
package app.adapter.text

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.directdebit4.DirectDebitPaymentState
import app.directdebit4.ShowFrequencyPicker
import app.directdebit4.PaymentMethodForm
import app.ui.cards2.RadioButtonItem
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel

object DirectDebitScreens {
    @JvmStatic
    @Composable
    fun DirectDebitContent(
        onNavigateToUrl: (String) -> Unit,
        disclaimerUrl: String,
        model: DirectDebitPaymentViewModel = hiltViewModel()
    ) {
        val uiState = model.state.collectAsState()
        // The cast throws unless the composition's context is a DirectDebitPaymentActivity, so
        // this content can only be hosted there.
        val activity = LocalContext.current as DirectDebitPaymentActivity
        val choices = uiState.value.getAvailablePaymentTypes().map { RadioButtonItem(it.name, stringResource(it.getStringRes())) }
        // Keyed on the state's payment type, so the local selection resets to the matching choice
        // whenever that type changes. It is null if no choice id equals the type's name.
        val (selectedChoice, setSelectedChoice) = remember(uiState.value.paymentType) {
            mutableStateOf(choices.firstOrNull { it.id == uiState.value.paymentType.name })
        }
        val showDisclaimer = uiState.value.requiresDisclaimer() || uiState.value.isLoading
        // While showDisclaimer is false the handler is disabled, so back presses get the default
        // handling.
        BackHandler(showDisclaimer) { onExitRequested(activity, uiState) }

        if (uiState.value.showFrequency) {
            ShowFrequencyPicker(
                model::onHideFrequency,
                uiState.value.isFetchingFrequencyRate,
                uiState.value.data?.frequencyRates,
                uiState.value.selectedFrequency,
                model::onFrequencyChanged
            )
        }

        if (uiState.value.isReady) {
            val activityCallback: () -> Unit = { onExitRequested(activity, uiState) }
            val showDialog: () -> Unit = { model.onDismissSelriNiaPrompt(uiState.value) }
            PaymentMethodForm(
                uiState = uiState.value,
                choices = choices,
                selectedChoice = selectedChoice,
                onChoiceSelected = { choice ->
                    setSelectedChoice(choice)
                    model.onPaymentTypeSelected(choice.id)
                },
                onNavigateToDisclaimer = activityCallback,
                onNavigateToUrl = onNavigateToUrl,
                onNameChange = model::onNameChange,
                onBsbChange = model::onBsbChange,
                onAccountChange = model::onNumberChange,
                onShowFrequencyPicker = { model.onShowFrequencyPicker(activity) },
                onFrequencyChange = model::onShowFrequency,
                onDismissSelriNiaPrompt = showDialog,
                updateSelriNiaPrompt = model::updateSelriNiaPrompt,
                onSubmit = model::onSubmitClicked,
                null
            )
        }

        val event = uiState.value.event
        // Runs again whenever the state's event changes. The selection setter is passed so the
        // model can change the local choice.
        LaunchedEffect(event) {
            model.handleEvent(uiState.value, choices, setSelectedChoice, activity)
        }
        // Keyed on the model, so it runs once per model instance and not on every recomposition.
        LaunchedEffect(model) {
            model.onScreenStarted(activity, disclaimerUrl, uiState.value)
        }
    }

    fun onExitRequested(activity: DirectDebitPaymentActivity, uiState: State<DirectDebitPaymentState>) {
        // While loading, back presses are dropped without any effect.
        if (uiState.value.isLoading) return

        if (uiState.value.requiresDisclaimer()) {
            // Only the negative button finishes the activity. The positive button and dismissing
            // the dialog keep the user on the screen.
            activity.activityTracker.showDialog(
                activity.getString(R.string.show_disclaimer_back),
                activity.getString(R.string.show_disclaimer_message),
                activity.getString(R.string.show_disclaimer_positive_btn),
                onPositiveClick = {},
                negativeButtonText = activity.getString(R.string.show_disclaimer_negative_btn),
                negativeColor = R.color.ub_color_theme,
                onNegativeClick = { activity.finish() },
                onDismiss = {}
            )
        } else {
            activity.finish()
        }
    }
}
