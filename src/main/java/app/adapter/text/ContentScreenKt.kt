/*
 * Hosts the review screen: it collects the view model's state, wires each screen callback to a
 * view model method, handles back presses while a submission is in progress and runs ReviewEffects
 * whenever the state's event changes. Navigating up goes through one remembered lambda that the
 * back handler and the effects share. The composable must sit inside a FragmentActivity.
 */
package app.adapter.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.directdebit3.ReviewEffects
import app.directdebit3.ReviewScreen
import app.directdebit3.ReviewViewModel
import app.ui2.collectState
import app.dialog.DialogManager
import navigation.Navigator

@Composable
fun ContentScreen(
    openUrlWithTarget: (String, String) -> Unit,
    openUrl: (url: String) -> Unit,
    viewModel: ReviewViewModel,
    navigator: Navigator,
    dialogManager: DialogManager
) {
    val state = viewModel.state.collectState()
    // Throws ClassCastException when the composition is hosted by anything other than a
    // FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val controllerNavigation = remember(navigator) {
        { navigator.navigateUp() }
    }

    // The callback reads state.value when it is invoked rather than at composition, so it sees the
    // current submitting flag.
    BackHandler(state.value.isSubmitting, remember(state, controllerNavigation) {
        {
            if (!state.value.isSubmitting) {
                controllerNavigation()
            }
        }
    })

    val value = state.value
    ReviewScreen(
        state = value,
        onBackPressed = remember(viewModel) {
            viewModel::onBackPressed
        },
        onCloseClicked = remember(viewModel) {
            viewModel::onCloseClicked
        },
        onLinkClicked = remember(viewModel) {
            viewModel::onLinkClicked
        },
        onSubmitClicked = remember(viewModel) {
            viewModel::onSubmitClicked
        },
        onHandleAction = remember(viewModel) {
            viewModel::onHandleAction
        },
        onTermsAndConditionsToggled = remember(viewModel) {
            viewModel::onTermsAndConditionsToggled
        }
    )
    // Keyed on the event, so each new event cancels the running effect and starts ReviewEffects
    // again, while an unchanged event leaves it running.
    LaunchedEffect(value.event) {
        ReviewEffects(
            state = state,
            dialogManager = dialogManager,
            activity = activity,
            openUrl = openUrl,
            navigator = navigator,
            openUrlWithTarget = openUrlWithTarget,
            viewModel = viewModel,
            navigateUp = controllerNavigation
        )
    }
}
