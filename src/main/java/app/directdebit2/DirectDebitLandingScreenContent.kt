/*
 * Reads the landing view model's state flow and draws a scaffold whose title comes from the loaded
 * data, or is empty until data arrives. It starts one load when first shown. The body then picks
 * one of three branches in order: a spinner, an error with retry, or a continue button that
 * navigates to directDebitConfirmFragment.
 */
package app.directdebit2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import au.com.valdevan.R

/**
 * The direct debit landing page: loads the account's page once, shows its title, a retry on error,
 * and goes on to the payment method selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DirectDebitLandingScreenContent(onNavigateUp: () -> Unit, viewModel: DirectDebitLandingViewModel = hiltViewModel()) {
    // collectAsState recomposes this screen each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    // Keyed on the view model, so a recomposition never reloads. Only a different view model
    // instance would start the load again.
    LaunchedEffect(viewModel) { viewModel.load() }
    Scaffold(topBar = {
        TopAppBar(title = { Text(state.data?.genericDetailData?.title.orEmpty()) }, navigationIcon = {
            IconButton(onNavigateUp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        })
    }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The branches are checked in order, so a state that is loading and also has an error
            // shows only the spinner.
            when {
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.showError -> Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.payments_load_error))
                    // Retry calls the same load as the launch effect, straight from the click,
                    // without going through that effect.
                    TextButton(viewModel::load) { Text(stringResource(R.string.retry_action)) }
                }
                else -> Column(Modifier.align(Alignment.BottomCenter).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // findNavController looks up the NavController from this view's hierarchy. It
                    // throws if the screen is not hosted under a navigation host.
                    Button({ view.findNavController().navigate(R.id.directDebitConfirmFragment) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.direct_debit_landing_continue), style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
    }
}
