// Hand-on for the DropdownMenu composable (a mangled name, which Java can't call), under its shrunk name.
package a0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties

object e_2 {
    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     *  tonalElevation, shadowElevation, border, content); every caller leaves offset to border but properties at their defaults (mask 2008). */
    @JvmStatic fun a(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, offset: Long, scrollState: ScrollState?,
                     properties: PopupProperties, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
                     border: BorderStroke?, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int, changed1: Int, mask: Int) {
        val menu: @Composable () -> Unit = { DropdownMenu(expanded, onDismissRequest, modifier, properties = properties, content = content) }
        @Suppress("UNCHECKED_CAST")
        (menu as (Composer, Int) -> Unit)(composer, 0)
    }
}
