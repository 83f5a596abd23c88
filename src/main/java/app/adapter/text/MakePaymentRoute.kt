/*
 * Shows the make-payment screen and handles back presses and one-shot events for it. The screen
 * collects the view model's state, draws the content from it, and passes each event to
 * handleMakePaymentEvent. Loading starts once for each view model instance. Both back paths, the
 * system back gesture and the top bar, go through handleMakePaymentState. That method ignores back
 * while loading, asks for confirmation when there is an error, and otherwise finishes the
 * activity.
 */
package app.adapter.text

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import app.makepayment.MakePaymentState
import app.makepayment.handleMakePaymentEvent

object MakePaymentRoute {
    @Composable
    fun MakePaymentScreen(
        navigator: androidx.navigation.NavController,
        fromScreen: String,
        deeplinkData: String,
        model: MakePaymentViewModel = hiltViewModel()
    ) {
        val focusManager = LocalFocusManager.current
        // The cast throws ClassCastException if the screen is hosted by any activity other than
        // MakePaymentActivity.
        val context = LocalContext.current as MakePaymentActivity
        val state = model.state.collectAsState()
        // System back is intercepted only in these two states. In every other state it falls
        // through to the default behaviour.
        val showDialog = (state.value.isLoading) || (state.value.error != null)
        // while loading or failed, back is handled here instead of closing the screen
        BackHandler(enabled = showDialog) {
            handleMakePaymentState(context, state, model)
        }
        PaymentComposables.PaymentScreenContent(
            state = state.value,
            onAmountChange = { model.onAmountChange(it) },
            onBackPress = { handleMakePaymentState(context, state, model) },
            onPayClick = {
                focusManager.clearFocus()
                model.onPayClick()
            }
        )
        // Runs again each time the event value changes. The State holder is passed in, not a
        // snapshot, so the handler reads the current value.
        LaunchedEffect(state.value.event) {
            handleMakePaymentEvent(state, context, model, navigator)
        }
        // Keyed on the model, so load runs once per model instance and not on every recomposition.
        LaunchedEffect(model) {
            model.load(fromScreen = fromScreen, deeplinkData = deeplinkData)
        }
    }

    fun handleMakePaymentState(
        activity: MakePaymentActivity,
        state: State<MakePaymentState>,
        model: MakePaymentViewModel
    ) {
        // Order matters here. A state that is loading and also has an error hits the loading
        // branch first, so back is ignored.
        when {
            state.value.isLoading -> Unit
            state.value.error != null -> {
                val alert = activity.alertHelper
                val title = activity.getString(2132017892)
                val body = activity.getString(2132017891)
                val confirm = activity.getString(2132017890)
                // The confirm callback both consumes the event and finishes the activity. Every
                // other callback only consumes it, which leaves the user on the screen.
                alert.showAlert(
                    title, null, body, null,
                    { model.onEventConsumed() },
                    confirm,
                    R.color.member_detail_discard_color,
                    {
                        // The event is consumed before finish, so the state is cleared even if the
                        // activity lingers.
                        model.onEventConsumed()
                        activity.finish()
                    },
                    null, null,
                    model::onEventConsumed
                )
            }
            else -> {
                activity.finish()
            }
        }
    }
}
