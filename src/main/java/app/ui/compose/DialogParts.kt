/*
 * Builds the parts of a dialog. DialogHost stacks a top bar above the content on one surface, and
 * DialogTopBar lays out a title with a close button, coloured by a DialogColors. The parts fit
 * together by passing a scheme, such as LocalAppTheme.current, to DialogDefaults.colors, handing
 * the result to DialogTopBar, and putting that bar in DialogHost's topBar slot.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The colour scheme of the app theme in the current composition. */
object LocalAppTheme {
    val current: ColorScheme
        /**
         * ReadOnlyComposable lets this getter read MaterialTheme without a restart group of its
         * own, but it still works only inside composition.
         */
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme
}

/** Colours of a dialog's top bar. */
class DialogColors(val titleColor: Color, val iconColor: Color)

object DialogDefaults {
    /**
     * Each call builds a new DialogColors from the scheme it is given; nothing is cached.
     */
    fun colors(scheme: ColorScheme): DialogColors = DialogColors(scheme.onSurface, scheme.onSurfaceVariant)
}

/** A dialog surface: the top bar above the content. */
@Composable
fun DialogHost(topBar: @Composable () -> Unit, content: @Composable () -> Unit) {
    Surface(shape = MaterialTheme.shapes.extraLarge) {
        // The 24 dp padding wraps both the bar and the content, because both sit in this one
        // Column.
        Column(modifier = Modifier.padding(24.dp)) {
            topBar()
            // The content comes straight after the bar, with no spacing between them.
            content()
        }
    }
}

/** The dialog's title with a close button at its end. */
@Composable
fun DialogTopBar(onCloseClick: () -> Unit, title: String, colors: DialogColors) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the title all width the button leaves, so a long title wraps instead of
        // pushing the close button out of the row.
        Text(title, Modifier.weight(1f), color = colors.titleColor, style = MaterialTheme.typography.titleLarge)
        IconButton(onClick = onCloseClick) {
            // The null contentDescription gives the button no spoken label from its icon.
            Icon(Icons.Filled.Close, contentDescription = null, tint = colors.iconColor)
        }
    }
}
