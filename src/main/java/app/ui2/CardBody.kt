/*
 * Renders the optional caption, title and body strings of a CardBodyData as a vertical stack, each
 * in its own typography style and drawn in the onSurface color. A part that is null is skipped
 * entirely and takes no space, while an empty string is not null and still gets a Text.
 * resolveChild hands a name to Zd.g_2.e and passes that result to parent.c.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import au.com.valdevan.common.composable.CardBodyData

@Composable
fun cardBody(cardBodyData: CardBodyData, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        cardBodyData.caption?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The title is clipped to two lines with an ellipsis, and its 8dp bottom padding adds
        // space below it only when a title is present.
        cardBodyData.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleLarge
            )
        }
        cardBodyData.body?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

fun resolveChild(parent: Zd.c_2, name: String): Zd.c_2 {
    // The result of parent.c is returned as is, with no null or existence check in this function.
    val rawChild = parent.c(Zd.g_2.e(name))
    return rawChild
}
