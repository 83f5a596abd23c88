package app.handoff

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The hand-off wait screen: a progress indicator while the nonce loads, and a close button that runs onClose.
 * HandOffNonceViewModel (from the activity's Hilt factory) ends the wait once the nonce job is done;
 * ObserveStateCoroutine then runs onClose.
 */
@Composable
fun HandOffNonceLoadingScreen(modifier: Modifier?, onClose: () -> Unit) {
    val viewModel = viewModel<HandOffNonceViewModel>()
    val state = viewModel.state.collectAsState()
    LaunchedEffect(state.value.event, ObserveStateCoroutine(viewModel, state as MutableState<*>, onClose, null) as suspend CoroutineScope.() -> Unit)
    Box((modifier ?: Modifier).fillMaxSize()) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
