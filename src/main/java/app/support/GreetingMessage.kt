/*
 * Renders the greeting text above the name in a start-aligned column, with both texts coloured
 * with the theme's onSurface colour.
 */
package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun GreetingMessage(greetingMessage: String, name: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // Both Text calls inherit this content colour rather than the one set by the surrounding
        // composition.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
            Text(text = greetingMessage)
            Text(text = name)
        }
    }
}
