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
import app.navigation.AppNavigator

object AccountSwitcherScreen {

  @Composable
  fun AccountSwitcherContent(
    viewModel: MemberDetailViewModel,
    navigator: AppNavigator,
    analytics: AnalyticsTracker,
  ) {
    val state by viewModel.state.collectAsState()
    // Held with remember only, so it resets to false after a configuration change; the view model
    // gets the setter and decides when it flips.
    val (showSwitchConnectionDialog, setShowSwitchConnectionDialog) = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult(),
      onResult = { viewModel.onActivityResult(it) }
    )

    if (state.isAccountSwitchSheetShown) {
      AccountSwitcherDialogs.AccountSwitcherContent(
        isDismissDialog = viewModel::onHideAccountSwitcher,
        members = state.memberData?.availableGroups ?: emptyList(),
        secureMemberId = state.encryptedMemberId,
        memberActions = { viewModel.onAccountSelected(it) }
      )
    }

    // Reacts to account switch events and toggles the switching indicator.
    LaunchedEffect(state.accountSwitchEvent) {
      // Keyed on the event, so each new event cancels the previous run and starts this one again.
      viewModel.onAccountSwitchEvent(state.accountSwitchEvent, setShowSwitchConnectionDialog)
    }

    RalteFenScreenContent.Content(
      state = state,
      isLoading = showSwitchConnectionDialog,
      navigationAction = viewModel::showAccountSwitcher,
      ralteFenNavigationActions = viewModel::fetch,
      onBackClick = { navigator.navigateBack() },
      navigateTo = { taxStatement ->
        val selectedMember = state.encryptedMemberId
        val intent = navigator.taxStatementIntent(selectedMember, taxStatement)
        analytics.trackTaxStatementOpened()
        launcher.launch(intent)
      }
    )

    // Keyed on the view model, so this runs once per instance with the state seen at that first
    // composition.
    LaunchedEffect(viewModel) {
      viewModel.onScreenOpened(state)
    }
  }
}
