/*
 * Renders one of two composables, chosen by kind, and casts the argument to match. Kind 0 treats
 * the argument as a segmented-button row scope. Any other kind treats it as a View and draws an
 * action button. Each click handler wraps onSelect inside remember, so recomposition reuses the
 * same handler until onSelect, or for the action button the view, changes.
 */
package app.editmember

import android.view.View
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.callbacks.SelectionCallback
import app.util.ActionButton

internal class ModeSegmentLambda(
    private val kind: Int,
    private val onSelect: Function1<*, *>,
) {
    // kind 0 renders the two segmented buttons; any other kind renders an action button for a view
    @Composable
    operator fun invoke(arg: Any) {
        when (kind) {
            0    -> with(arg as SingleChoiceSegmentedButtonRowScope) {
                // The two segments get separate SelectionCallback instances that forward to the
                // same onSelect and differ only in the code passed, 2 for this one and 3 for the
                // second.
                val firstClick = remember(onSelect) { SelectionCallback(2, onSelect) }
                // The selected flags are fixed, false here and true on the second button, so the
                // second segment is drawn as selected whatever is clicked. The shape index places
                // each button at its end of a two-item row.
                SegmentedButton(
                    selected = false,
                    onClick  = firstClick,
                    shape    = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                    enabled  = true,
                    icon     = MemberDetailSlots.firstSegmentIcon,
                    label    = MemberDetailSlots.firstSegmentLabel,
                )
                val secondClick = remember(onSelect) { SelectionCallback(3, onSelect) }
                SegmentedButton(
                    selected = true,
                    onClick  = secondClick,
                    shape    = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                    enabled  = true,
                    icon     = MemberDetailSlots.secondSegmentIcon,
                    label    = MemberDetailSlots.secondSegmentLabel,
                )
            }
            else -> {
                // Any argument that is not a View throws a ClassCastException here.
                val view = arg as View
                // Keying on both onSelect and the view rebuilds the callback when either one
                // changes, so a click never goes to a stale view.
                val onClick = remember(onSelect, view) { ViewCallback(onSelect, view, 1) }
                ActionButton(onClick, null)
            }
        }
    }
}
