/*
 * Renders a screen from MemberDetailViewModel state: it collects the state flow, shows
 * AccountSwitcherDialog while showAccountSwitcher is set, and passes the state and view model
 * callbacks to RalteFenScreenContent.Content. A local flag, switched by the view model through
 * onAccountSwitchEvent, drives the loading indicator. The edit link launches an intent for result,
 * and that result goes back to the view model.
 */
package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.benefits.header.AnalyticsTracker
import app.memberdetail.MemberDetailViewModel
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import au.com.valdevan.common.AnalyticsScreen

object AccountSwitcherScreen {

  @JvmStatic
  @Composable
  fun AccountSwitcherContent(
    viewModel: MemberDetailViewModel,
    navigator: NavController,
    analytics: AnalyticsTracker,
  ) {
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    // Held in composition rather than in the view model; its setter is handed to
    // onAccountSwitchEvent so the view model decides when loading shows.
    val (showSwitchConnectionDialog, setShowSwitchConnectionDialog) = remember { mutableStateOf(false) }
    // Results come back through onActivityResult on the view model.
    val launcher = rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult(),
      onResult = { viewModel.onActivityResult(it) }
    )

    if (state.showAccountSwitcher) {
      AccountSwitcherDialog(
        onDismissRequest = viewModel::onHideAccountSwitcher,
        accounts = state.data?.accounts ?: emptyList(),
        selectedAccount = state.selectedAccount,
        onSelected = { viewModel.onAccountSelected(it) }
      )
    }

    // Reacts to account switch events and toggles the switching indicator.
    LaunchedEffect(state.event) {
      viewModel.onAccountSwitchEvent(state.event, setShowSwitchConnectionDialog)
    }

    RalteFenScreenContent.Content(
      state = state,
      isLoading = showSwitchConnectionDialog,
      navigationAction = viewModel::showAccountSwitcher,
      ralteFenNavigationActions = viewModel::refresh,
      onBackClick = { navigator.navigateUp() },
      navigateTo = {
        val intent = viewModel.editDetailsIntent(navigator.context) ?: return@Content
        analytics.trackEvent("edit_details", null, "link_click", navigator.context as FragmentActivity, AnalyticsScreen.MEMBER_DETAILS)
        launcher.launch(intent)
      }
    )

    // Keyed on the view model, so onScreenOpened runs once per instance, with the state from the
    // first composition.
    LaunchedEffect(viewModel) {
      viewModel.onScreenOpened(state)
    }
  }
}
