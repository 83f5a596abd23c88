/*
 * Clickable span that passes the second element of the entry's Pair value to callback; a value
 * that is not a Pair throws on click.
 */
package app.image

import android.text.style.ClickableSpan
import android.view.View

class MapEntryClickSpan(
    private val callback: (Any?) -> Unit,
    private val entry: Map.Entry<*, *>
) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback((entry.value as Pair<*, *>).second)
    }
}
