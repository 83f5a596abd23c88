/*
 * All parts sit in one full-size column with 24 dp padding and 16 dp between shown children; a
 * weighted spacer pushes the buttons to the bottom.
 */
package au.com.valdevan.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A result screen: the title, body and footnote (its links go to onLinkClick), then the anchored
 * buttons at the bottom, each running its own onClick.
 */
@Composable
fun ResultScreen(
    data: ResultStateData,
    modifier: Modifier = Modifier,
    onLinkClick: (LinkableTextData.Link) -> Unit = {},
) {
    Column(modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(data.title, style = MaterialTheme.typography.headlineSmall)
        // A null body or footnote emits nothing, so no gap is spaced out for it.
        data.body?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        data.footnote?.let { LinkableText(it, onLinkClick, MaterialTheme.typography.bodySmall) }
        // The weight takes the leftover height; when content fills the column the spacer shrinks
        // to nothing.
        Spacer(Modifier.weight(1f))
        val buttons = data.anchoredButtonData
        // Buttons come in fixed order primary, filled tonal secondary, then text; each is skipped
        // when absent, a null onClick makes its tap do nothing, and a null title shows empty text.
        buttons?.primaryButton?.let {
            Button({ it.onClick?.invoke() }, Modifier.fillMaxWidth(), it.isEnabled) { Text(it.title.orEmpty()) }
        }
        buttons?.secondaryButton?.let {
            FilledTonalButton({ it.onClick?.invoke() }, Modifier.fillMaxWidth(), it.isEnabled) { Text(it.title.orEmpty()) }
        }
        buttons?.textButton?.let {
            TextButton({ it.onClick?.invoke() }, Modifier.fillMaxWidth(), it.isEnabled) { Text(it.title.orEmpty()) }
        }
    }
}
