/*
 * Shows a clickable anchor and, while a local expanded flag is true, a popup holding a title line
 * followed by one text line per menu item. The flag is set true by a click on the anchor box or by
 * the callback handed to content, and set false by the popup's dismiss request.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun showMenu(
    menuItems: List<String>,
    modifier: Modifier = Modifier,
    alignment: Alignment,
    offset: IntOffset,
    properties: PopupProperties,
    width: Dp = 252.dp,
    content: @Composable (() -> Unit) -> Unit,
) {
    // remember keeps the flag across recompositions, and it starts false, so no popup is composed
    // until the anchor is used.
    var expanded by remember { mutableStateOf(false) }
    val title = stringResource(2132017967)
    ConstraintLayout(modifier) {
        val anchor = createRef()
        Box(
            Modifier
                .constrainAs(anchor) {}
                .clickable { expanded = true },
        ) {
            // content receives an opener lambda, so a child control can open the menu itself as
            // well as through the box click.
            content { expanded = true }
        }
        // The Popup exists only while expanded; onDismissRequest clears the flag, which removes it
        // from composition on the next recomposition.
        if (expanded) {
            Popup(
                alignment = alignment,
                offset = offset,
                onDismissRequest = { expanded = false },
                properties = properties,
            ) {
                Column(Modifier.width(width)) {
                    Text(title)
                    // Items appear in list order as plain text, and an empty list leaves only the
                    // title.
                    menuItems.forEach { Text(it) }
                }
            }
        }
    }
}
