/*
 * Collects the view model's state and draws it in a scaffold whose top bar has a back arrow. A
 * scrolling column shows an optional message and one card per data block. A spinner and an error
 * panel with a retry button sit over that column in the same Box. A recheck job starts once per
 * view model, and every redraw follows the state flow's emissions.
 */
package au.com.valdevan.features.payments.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.payments2.PaymentViewModel
import app.payments2.RecheckPaymentJob
import app.payments2.TitleValue
import au.com.valdevan.R

/**
 * The payment status screen: the cached settings (or a fresh fetch), as blocks of title/value rows
 * with their footers; retry fetches again after an error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentStatusScreen(viewModel: PaymentViewModel) {
    // collectAsState recomposes the screen on each emission of the view model's state flow, and by
    // unwraps the current value.
    val state by viewModel.state.collectAsState()
    // The host View is kept so the back arrow can find the navigation controller attached to this
    // view hierarchy.
    val view = LocalView.current
    // Keyed on viewModel, the job is built and invoked once on entering composition, again only if
    // a different view model is passed, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) { RecheckPaymentJob(viewModel)() }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.payment_status_title)) }, navigationIcon = {
            IconButton({ view.findNavController().navigateUp() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        })
    }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The column is the first child of the Box, so the spinner and error panel added after
            // it are drawn on top of it.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // A null message draws nothing, and a set one is shown above the cards.
                state.message?.let { Text(it.message, style = MaterialTheme.typography.bodyMedium) }
                // orEmpty makes null data draw no cards, the same as an empty list.
                state.data.orEmpty().forEach { block ->
                    ElevatedCard(Modifier.fillMaxWidth()) {
                        // Only TitleValue items are drawn, and items of any other type in a block
                        // are passed over.
                        block.items.filterIsInstance<TitleValue>().forEach {
                            // The value is the headline, with its title as a small overline above
                            // it.
                            ListItem(headlineContent = { Text(it.value) }, overlineContent = { Text(it.title) })
                        }
                        // The footer text is drawn under the rows only when the block has one.
                        block.footer?.let { Text(it, Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
            // The spinner overlays the content while loading, and cards already drawn stay visible
            // under it.
            if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
            // showError is a nullable Boolean: == true treats null the same as false.
            if (state.showError == true) Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.payments_load_error))
                    // Each tap calls loadPaymentDetails again, and the state it emits then drives
                    // the spinner and this panel.
                    TextButton(viewModel::loadPaymentDetails) { Text(stringResource(R.string.retry_action)) }
                }
        }
    }
}
