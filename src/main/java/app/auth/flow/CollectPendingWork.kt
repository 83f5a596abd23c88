package app.auth.flow

import app.refresh.AlertAction
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [DashboardViewModel.configService]'s alert flow; [AuthResultSequence] maps each action.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DashboardViewModel.collectPendingWork() =
  configService.alertFlow.collectLatest(AuthResultSequence(this, null) as suspend (AlertAction) -> Unit)
