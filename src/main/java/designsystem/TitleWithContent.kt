/*
 * Draws a read-only labelled value: a full-width surface, its corners rounded by cornerRadius,
 * holds the title in the label style above the value in the body style. Only vertical padding of 8
 * dp is applied, so any spacing at the sides comes from the caller.
 */
package designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A labelled value (the title above, the value below) on a surface with the given corner radius. */
@Composable
fun TitleWithContent(title: String, value: String, cornerRadius: Dp) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(cornerRadius)) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
