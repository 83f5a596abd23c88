package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.cards2.ScrollStateBinder

/**
 * The default footer of an anchored scroll column: space for the anchored buttons, so the last
 * content can scroll out from under them. Nothing while their size is unknown.
 */
@Composable
fun AnchoredButtonFooter(binder: ScrollStateBinder) {
    val size = binder.state.size
    if (size < Float.POSITIVE_INFINITY) {
        Spacer(Modifier.height(size.dp))
    }
}
