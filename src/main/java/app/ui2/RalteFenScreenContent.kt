/*
 * Lays out the member detail screen from a MemberDetailState inside a Material 3 Scaffold. Content
 * keeps its own snackbar host, driven by a LaunchedEffect keyed on the isLoading argument; the
 * list, the spinner and the error block read the state instead. Each user action only calls one of
 * the lambdas passed in (back, account switch, edit and retry), and nothing here changes the state
 * itself.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.memberdetail.MemberDetailState
import au.com.valdevan.R

/** The member detail screen's scaffold, as AccountSwitcherScreen calls it. */
object RalteFenScreenContent {

    /**
     * The selected account with its switch action, the contact rows, and the edit action while
     * editing is on; [isLoading] shows the details-updated message once.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(
        state: MemberDetailState,
        isLoading: Boolean,
        navigationAction: () -> Unit,
        ralteFenNavigationActions: () -> Unit,
        onBackClick: () -> Unit,
        navigateTo: () -> Unit,
    ) {
        // Remembered so the same host, and any snackbar it is showing, survives recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        // Read here because stringResource is composable and cannot be called inside the effect's
        // coroutine.
        val updated = stringResource(R.string.member_detail_updated)
        // The effect restarts each time isLoading changes, and a change cancels the earlier run.
        LaunchedEffect(isLoading) {
            // The message shows only when the argument turns true; turning false shows nothing.
            if (isLoading) snackbarHostState.showSnackbar(updated)
        }
        // The Scaffold's padding is passed on to the Box, so the content clears the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.fragment_member_detail_header)) },
                    navigationIcon = {
                        IconButton(onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = {
                if (state.editEnabled && state.selectedAccount != null) {
                    // Shown only when editing is enabled and an account is selected; if either is
                    // missing, the slot stays empty.
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(R.string.member_detail_edit)) },
                        icon = { Icon(Icons.Filled.Edit, contentDescription = null) },
                        onClick = navigateTo,
                    )
                }
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // The rows come in this order: the message, the selected account, then the
                // section's rows.
                LazyColumn(Modifier.fillMaxSize()) {
                    // The message row is added only when a message is set.
                    state.message?.let { item { ListItem(headlineContent = { Text(it.message) }) } }
                    state.selectedAccount?.let { account ->
                        item {
                            // When the switcher is off, trailingContent is null, so the row has no
                            // switch button at all.
                            ListItem(
                                headlineContent = { Text(account.name) },
                                supportingContent = { Text(account.role) },
                                trailingContent = if (state.switcherEnabled) {
                                    { TextButton(navigationAction) { Text(stringResource(R.string.tax_statements_switch_account)) } }
                                } else null,
                            )
                        }
                    }
                    // A missing section or missing items gives no rows instead of failing.
                    items(state.section?.items.orEmpty()) { row ->
                        ListItem(overlineContent = { Text(row.title) }, headlineContent = { Text(row.value) })
                    }
                }
                // The spinner follows state.isLoading, not the isLoading argument, and it wins
                // over the error block when both hold.
                if (state.isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else if (state.showError == true) {
                    // showError is nullable, so null counts the same as false and shows no error.
                    Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(R.string.member_detail_error))
                        // Retry only calls ralteFenNavigationActions; the error block stays until
                        // the state changes.
                        TextButton(ralteFenNavigationActions) { Text(stringResource(R.string.member_detail_retry)) }
                    }
                }
            }
        }
    }
}
