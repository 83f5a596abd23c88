/*
 * Lays out a popup menu and its anchor inside a caller-supplied ConstraintLayoutScope, with
 * $selectedIndex as the shared open flag. The anchor content receives a callback that sets the
 * flag to true, which makes the Popup appear. Dismissing the popup sets the flag back to false.
 * The menu box is constrained to sit below the anchor, which is pinned to the parent's top.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayoutScope
import au.com.valdevan.common.composable.PopupMenuItem

class SelectionRowLambda(
    val `$action`: MutableState<Unit>,
    val `$dragToPushDirection`: ConstraintLayoutScope,
    val `$onClick`: () -> Unit,
    val `$alignment`: Alignment,
    val `$type`: IntOffset,
    val `$totalLength`: PopupProperties,
    val `$selectedIndex`: MutableState<Boolean>,
    val `$text`: String,
    val `$onSelectionChange`: List<PopupMenuItem>,
    val `$thisObj`: Dp,
    val `$gapHeight`: @Composable (() -> Unit) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Marks the constraint content as recomposed and clears the previous constraints
        `$action`.value = Unit
        `$dragToPushDirection`.reset()
        with(`$dragToPushDirection`) {
            // Both references exist before either box is laid out, so the menu, declared first,
            // can still link to the anchor's bottom.
            val (menuRef, anchorRef) = createRefs()

            // Popup menu, positioned relative to the anchor
            Box(modifier = Modifier.constrainAs(menuRef) { top.linkTo(anchorRef.bottom) }) {
                if (`$selectedIndex`.value) {
                    Popup(
                        alignment = `$alignment`,
                        offset = `$type`,
                        onDismissRequest = { `$selectedIndex`.value = false },
                        properties = `$totalLength`
                    ) {
                        // The card receives the text, the items, the width and the same open flag.
                        PopupMenuCardLambda(`$text`, `$onSelectionChange`, `$thisObj`, `$selectedIndex`)()
                    }
                }
            }

            // Anchor that opens the menu
            Box(modifier = Modifier.constrainAs(anchorRef) { top.linkTo(parent.top) }) {
                `$gapHeight`({ `$selectedIndex`.value = true })
            }
        }
    }
}
