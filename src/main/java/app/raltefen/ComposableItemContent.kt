package app.raltefen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

/**
 * Content of two fixed list items: a vertically padded divider and a spacer
 * sized to the window insets at the bottom of the list.
 */
internal class ComposableItemContent(
    // 0: padded divider; otherwise: bottom insets spacer
    private val kind: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Any kind other than 0 draws the spacer, so an unexpected value never fails.
        when (kind) {
            0 -> HorizontalDivider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.v1float)), color = MaterialTheme.colorScheme.outlineVariant)
            else -> Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }

    /**
     * Instances hold only their kind, so these two shared ones can serve every list.
     */
    companion object {
        @JvmField val paddedItem = ComposableItemContent(0)
        /**
         * Kind 1 falls to the else branch and becomes the navigation bar spacer.
         */
        @JvmField val plainItem = ComposableItemContent(1)
    }
}
