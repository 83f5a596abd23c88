package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The content, read out as one element under the given text. */
@Composable
fun LabelledContent(text: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.semantics(mergeDescendants = true) { contentDescription = text }) { content() }
}
