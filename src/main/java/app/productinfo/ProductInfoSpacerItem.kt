/*
 * Renders a full-width empty-state view as a lazy list item, spaced vertically by a dimension
 * resource.
 */
package app.productinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

object ProductInfoSpacerItem : ComposeContentFunction {

    @Composable
    override fun LazyItemScope.Render() {

        // The padding applies to both top and bottom, so the item is at least twice the dimension
        // tall.
        EmptyStateView(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(
                        vertical = dimensionResource(R.dimen.product_info_spacer_item_padding)
                    )
        )
    }

}
