package app.handoff

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The hand-off wait screen: a progress indicator while the nonce loads, and a close button that runs onClose. */
@Composable
fun HandOffNonceLoadingScreen(modifier: Modifier?, onClose: () -> Unit) {
    Box((modifier ?: Modifier).fillMaxSize()) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
