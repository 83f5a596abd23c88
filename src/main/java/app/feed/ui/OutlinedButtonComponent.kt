/*
 * Holds an outlined button's text, visibility, background, rotation and an optional style
 * function.
 */
package app.feed.ui

data class OutlinedButtonComponent(
    var text: String? = null,
    var showButton: Boolean = false,
    var background: String?,
    var rotation: Float = 0f
) : ExpandableItem() {
    var style: ((Any?) -> Any?)? = null
}
