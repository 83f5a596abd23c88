/*
 * Gathers small helpers as static methods for Java callers: a list of text rows that share one
 * icon, and a pass-through to the package-level keyboard hider.
 */
package app.ui2

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

object SwitcherUiHelpers {
    /** One row a line, each led by the same icon. */
    @JvmStatic
    @Composable
    fun SwitcherItemList(items: List<String>, modifier: Modifier, icon: Painter) {
        // Rows are spaced 8dp apart. An empty list draws an empty column.
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEach { item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The null content description marks the icon as decorative.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
                    Text(item, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
    }

    /**
     * The qualified name is needed: inside this object, an unqualified hideKeyboard would resolve
     * to this same method and call itself.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) = app.ui2.hideKeyboard(view)
}
