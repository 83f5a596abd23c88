/*
 * Forwards a link click to the callback with the stored argument, whichever link was clicked.
 */
package app.productinfo

class ActionCallback(
    private val id: Int,
    private val arg: String?,
    private val callback: (String?) -> Unit,
) : androidx.compose.ui.text.LinkInteractionListener {
    override fun onClick(it: androidx.compose.ui.text.LinkAnnotation) =
        when (id) {
            0 -> callback(arg)
            else -> callback(arg)
        }
}
