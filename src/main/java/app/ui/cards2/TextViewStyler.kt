/*
 * Applies fixed markdown text, a text appearance and a colour resource to any TextView passed to
 * invoke.
 */
package app.ui.cards2

import android.content.Context
import android.widget.TextView
import app.ui2.setMarkdownText

class TextViewStyler(
    private val text: String,
    private val emphasized: Boolean,
    private val textAppearanceRes: Int,
    private val context: Context,
    private val colorRes: Int
) : Function1<TextView, Unit> {
    override operator fun invoke(textView: TextView) {
        textView.setMarkdownText(text, emphasized)
        // The appearance is set before the colour, because an appearance that defines a colour
        // would otherwise replace it.
        textView.setTextAppearance(textAppearanceRes)
        textView.setTextColor(context.getColor(colorRes))
    }
}
