package app.learnmore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import au.com.valdevan.common.composable.LinkableText
import au.com.valdevan.common.composable.LinkableTextData

/**
 * Content slot: a box holding the linkable text, padded by the slot's insets.
 */
class LinkableTextLambda(
    @JvmField val modifier: Modifier,
    @JvmField val linkableText: LinkableTextData,
    @JvmField val onLinkClick: (LinkableTextData.Link) -> Unit,
) {
    /** The text starts 16dp below the slot's top inset, ends 16dp above the bottom, 24dp in from the sides. */
    @Composable
    fun Content(padding: PaddingValues) {
        Box(Modifier.fillMaxSize()) {
            LinkableText(
                linkableText,
                onLinkClick,
                MaterialTheme.typography.bodyLarge,
                modifier.fillMaxSize()
                    .padding(top = padding.calculateTopPadding() + 16.dp, bottom = 16.dp)
                    .padding(horizontal = 24.dp),
                MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
