/*
 * Shows a short snackbar only when the flag is set. showSnackbar suspends the caller until that
 * snackbar is dismissed or times out.
 */
package app.memberdetail

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

suspend fun ShowSnackbarIfEnabled(showSnackbar: Boolean, snackbarHostState: SnackbarHostState, message: String) {
    if (showSnackbar) {
        snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short
        )
    }
}
