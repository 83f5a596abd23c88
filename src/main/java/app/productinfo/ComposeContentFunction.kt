package app.productinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The content of one lazy list row. */
interface ComposeContentFunction {
    @Composable
    fun LazyItemScope.Render()
}
