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
import au.com.valdevan.R

/**
 * The direct debit review of DirectDebitReviewFragment: the chosen details (ReviewScreen), the
 * terms to accept and the submit; a sent change goes on to the result, links open in a tab.
 */
@Composable
internal fun ReviewScreenContent(navigateUp: () -> Unit, viewModel: ReviewViewModel, reviewAdapter: NavigationHandler) {
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    val activity = LocalContext.current as FragmentActivity
    LaunchedEffect(state.event) {
        when (val event = state.event) {
            is ShowResult -> view.findNavController().navigate(
                R.id.action_directDebitReviewFragment_to_directDebitResultFragment, bundleOf("data" to event.data))
            CloseScreen -> activity.finish()
            NavigateBack -> navigateUp()
            else -> return@LaunchedEffect
        }
        viewModel.onEventConsumed()
    }
    ReviewScreen(
        state,
        onBackPress = navigateUp,
        onCloseClick = { activity.finish() },
        onSubmitClick = viewModel::onSubmitClicked,
        onLinkClick = { reviewAdapter.openInTab(it.url) },
        handleAction = {},
        onTermsAndConditionsToggled = viewModel::onTAndCCheckedChange,
    )
}
