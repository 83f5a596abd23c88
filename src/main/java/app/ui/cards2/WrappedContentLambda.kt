/*
 * Wraps content in a Box with a top padding chosen by arity: 1 uses section_vertical_padding and
 * any other value uses retry_error_spacing.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.DimensionResources

class WrappedContentLambda(
    val `content`: @Composable () -> Unit,
    val arity: Int
) {
    @Composable
    operator fun invoke() {
        val paddingMain = when (arity) {
            1 -> androidx.compose.ui.res.dimensionResource(id = R.dimen.section_vertical_padding)
            else -> androidx.compose.ui.res.dimensionResource(id = R.dimen.retry_error_spacing)
        }
        // Only the top edge is padded, so the content's other edges sit flush with the box.
        Box(modifier = Modifier.padding(top = paddingMain)) {
            `content`()
        }
    }
}
