package app.support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import app.lazy.SaveableItemHolder
import app.provider.ItemProviderGetter

/**
 * Hand-on for the body of Compose foundation's LazyLayout (internal, under a shrunk name): hands
 * on to the public LazyLayout, which keeps its items' saveable state itself.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun LazyItemsContent(
    holder: SaveableItemHolder,
    itemProvider: State<ItemProviderGetter>,
    modifier: Modifier,
    prefetchState: LazyLayoutPrefetchState,
    measureBlock: Function2<*, *, *>,
) = LazyLayout(
    { itemProvider.value() },
    modifier,
    prefetchState,
    measureBlock as LazyLayoutMeasureScope.(Constraints) -> MeasureResult
)
