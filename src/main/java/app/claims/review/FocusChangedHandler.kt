/*
 * Records keyboard focus for a field so that focus may later be requested again. A focus event
 * sets containsKeyboardFocus, and a later loss of focus, once that flag is set, sets
 * canRequestFocus. Every kind runs the same checks, and neither flag is reset to false here.
 */
package app.claims.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangedHandler(
    private val containsKeyboardFocus: MutableState<Boolean>,
    private val canRequestFocus: MutableState<Boolean>,
    private val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        when (kind) {
            0 -> {
                val isFocused = p1.isFocused
                if (isFocused) {
                    containsKeyboardFocus.value = true
                }
                // For example, a focus then a blur sets both flags, while a blur with no earlier
                // focus changes nothing.
                if (!p1.isFocused && containsKeyboardFocus.value) {
                    canRequestFocus.value = true
                }
            }

            1 -> {
                val isFocused = p1.isFocused
                if (isFocused) {
                    containsKeyboardFocus.value = true
                }
                if (!p1.isFocused && containsKeyboardFocus.value) {
                    canRequestFocus.value = true
                }
            }

            else -> {
                val isFocused = p1.isFocused
                if (isFocused) {
                    containsKeyboardFocus.value = true
                }
                if (!p1.isFocused && containsKeyboardFocus.value) {
                    canRequestFocus.value = true
                }
            }
        }
    }
}
