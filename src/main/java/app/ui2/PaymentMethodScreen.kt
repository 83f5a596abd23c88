/*
 * Shows the change-card screen for a card payment view model and carries out the events it emits.
 * The UI state is collected with lifecycle awareness, each change of its event runs
 * handleCardEvent with the current activity, dialog manager and navigator, and user actions are
 * routed back to the view model.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.DialogManager
import app.directdebit.card.CardPaymentViewModel
import app.directdebit.card.handleCardEvent
import androidx.navigation.NavController as Navigator
import app.ui.BraintreePaymentHandler

@Composable
internal fun PaymentMethodContent(viewModel: CardPaymentViewModel, braintreeHelper: BraintreePaymentHandler,
                                 navigator: Navigator, dialogManager: DialogManager) {
    // The cast throws if this is composed outside a FragmentActivity context.
    val activity = LocalContext.current as FragmentActivity

    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val event = state.event
    // Reacts to each new event coming from the view model
    LaunchedEffect(event) {
        // The effect restarts only when the event changes by equality, and it receives the state
        // snapshot from the composition that launched it.
        handleCardEvent(viewModel, state, braintreeHelper, activity, dialogManager, navigator)
    }
    val cardState = state
    // Callbacks are remembered against their owner, so they keep the same identity across
    // recompositions until the navigator or view model changes.
    ChangeCardScreen(
        state = cardState,
        onBackPress = remember(navigator) { { navigator.navigateUp() } },
        onCloseClick = remember(viewModel) {viewModel::onCloseClicked},
        onChangeCardClick = remember(viewModel) {viewModel::onChangeCardClicked},
        onNextClick = remember(viewModel) {viewModel::onNextClicked},
        modifier = Modifier,
        composer = currentComposer,
        changed = 0,
    )
}
