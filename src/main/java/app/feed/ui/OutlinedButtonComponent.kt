package app.feed.ui

import app.productinfo.LambdaActionHandler

data class OutlinedButtonComponent(
    var text: String?,
    var showButton: Boolean,
    var background: String?,
    var rotation: Float
) : ExpandableItem() {
    /**
     * Declared in the body, so excluded from equals, hashCode and copy.
     */
    var actionHandler: LambdaActionHandler? = null
}
