package app.directdebit3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.benefits.header.NavigationHandler
import app.dialog.DialogManager
import au.com.valdevan.R

/**
 * The direct debit review of DirectDebitReviewFragment: the chosen details (ReviewScreen), the
 * terms to accept and the submit; a sent change goes on to the result, and a failed one says so in a
 * dialog. A link is tracked and posted as OpenLink (LinkClickHandler), which opens it in a tab: the
 * events as the compiled ReviewEffects handles them.
 */
@Composable
internal fun ReviewScreenContent(navigateUp: () -> Unit, viewModel: ReviewViewModel, reviewAdapter: NavigationHandler, dialogs: DialogManager) {
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    val activity = LocalContext.current as FragmentActivity
    LaunchedEffect(state.event) {
        when (val event = state.event) {
            is ShowResult -> view.findNavController().navigate(
                R.id.action_directDebitReviewFragment_to_directDebitResultFragment, bundleOf("data" to event.data))
            CloseScreen -> activity.finish()
            NavigateBack -> navigateUp()
            is OpenLink -> reviewAdapter.openInTab(event.link.url)
            ShowNetworkError -> dialogs.showDialog(
                activity.getString(R.string.auth_network_error), activity.getString(R.string.auth_service_error), activity.getString(R.string.dialog_ok))
            else -> return@LaunchedEffect
        }
        viewModel.onEventConsumed()
    }
    ReviewScreen(
        state,
        onBackPress = navigateUp,
        onCloseClick = { activity.finish() },
        onSubmitClick = viewModel::onSubmitClicked,
        onLinkClick = LinkClickHandler(viewModel),
        handleAction = {},
        onTermsAndConditionsToggled = viewModel::onTAndCCheckedChange,
    )
}
