package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The screens' top app bar as their compiled code calls it, with the composer: a navigation icon
 * button ([icon], described by [iconDescription]) that calls [onClick], the title, the [actions]
 * and the scroll behaviour. Arguments left at their defaults come as null.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ActionButtonLayout {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun content(
        onClick: () -> Unit, modifier: Modifier?, title: String?, titleContent: Any?, icon: ImageVector?, centered: Boolean,
        iconDescription: String?, actions: Function3<RowScope, Composer, Int, Any?>?, scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val bar: @Composable () -> Unit = {
            TopAppBar(
                title = { Text(title.orEmpty()) },
                modifier = modifier ?: Modifier,
                navigationIcon = { if (icon != null) IconButton(onClick) { Icon(icon, iconDescription) } },
                actions = { actions?.invoke(this, currentComposer, 0) },
                scrollBehavior = scrollBehavior,
            )
        }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same bar under the name other compiled screens call; an icon left at its default (mask bit 16) is the back arrow. */
    @JvmStatic fun ActionButton(
        onClick: () -> Unit, modifier: Modifier?, title: String?, titleContent: Any?, icon: ImageVector?, centered: Boolean,
        iconDescription: String?, actions: Function3<RowScope, Composer, Int, Any?>?, scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer, changed: Int, default: Int,
    ) = content(onClick, modifier, title, titleContent, icon ?: if (default and 16 != 0) ArrowBackIcons.autoMirroredArrowBack else null,
        centered, iconDescription, actions, scrollBehavior, composer, changed, default)
}
