/*
 * Holds the last focus state and calls onFocusChanged only when a different state arrives.
 */
package focus

import modifier.ModifierNode

internal class FocusChangedNode : ModifierNode(), FocusOwner {
    lateinit var onFocusChanged: (FocusState) -> Unit
    var currentFocusState: FocusState? = null

    override fun setFocusState(focusState: FocusState) {
        // Repeated equal states are dropped.
        if (this.currentFocusState != focusState) {
            this.currentFocusState = focusState
            onFocusChanged(focusState)
        }
    }
}
