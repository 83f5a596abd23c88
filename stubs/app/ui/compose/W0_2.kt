// Hand-on for Material3's ListItem (a mangled name, which Java can't call), under its shrunk name.
package app.ui.compose

import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object W0_2 {
    private fun slot(content: Any?): (@Composable () -> Unit)? =
        (content as Function2<Composer, Int, Any?>?)?.let { { it(currentComposer, 0) } }

    /** ListItem(headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent,
     *  colors, tonalElevation, shadowElevation); the slots left null and the colours and elevations keep their
     *  defaults. */
    @JvmStatic fun a(headline: Any, modifier: Modifier?, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?,
                     colors: Any?, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, mask: Int) {
        val item: @Composable () -> Unit = {
            ListItem(slot(headline)!!, modifier ?: Modifier, slot(overline), slot(supporting), slot(leading), slot(trailing))
        }
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
