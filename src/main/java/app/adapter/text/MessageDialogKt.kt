/*
 * Shows a dialog whose top bar carries the title and a close action and whose content is the body
 * text, coloured from the current app theme.
 */
package app.adapter.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.DialogDefaults
import app.ui.compose.DialogHost
import app.ui.compose.DialogTopBar
import app.ui.compose.LocalAppTheme

@Composable
fun MessageDialog(
    title: String,
    body: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = DialogDefaults.colors(LocalAppTheme.current)
    // The caller's modifier reaches only the body Text inside the host, not the host itself.
    DialogHost(
        topBar = {
            DialogTopBar(onCloseClick = onCloseClick, title = title, colors = colors)
        },
        content = {
            Text(body, modifier)
        }
    )
}
