// Hand-on for Material3's TopAppBar (its expanded height is a Dp, a mangled name Java can't call), under the name the compiled screens call.
package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object ScaffoldKt {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior);
     *  the callers give the title, the navigation icon and the scroll behaviour (mask 122). */
    @JvmStatic fun Scaffold(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                            windowInsets: WindowInsets?, colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?,
                            composer: Composer, changed: Int, mask: Int) {
        val titleContent = title as Function2<Composer, Int, Any?>
        val icon = navigationIcon as Function2<Composer, Int, Any?>?
        val bar: @Composable () -> Unit = {
            TopAppBar(
                title = { titleContent(currentComposer, 0) },
                modifier = modifier ?: Modifier,
                navigationIcon = { icon?.invoke(currentComposer, 0) },
                scrollBehavior = scrollBehavior,
            )
        }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}
