/*
 * Builds one spannable string line by line, stripping each line's bullet prefix and spanning what
 * is left, then sets the whole result on the view at once.
 */
package app.common.ui.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView
import androidx.annotation.ColorRes

/**
 * Shows a detail text on a TextView; its lines that start with "- ", "* " or "• " show as bullets
 * in the given colour.
 */
class BulletFormatBinder(private val context: Context, @ColorRes private val colorRes: Int) {
    fun run(view: TextView, text: String) {
        val color = context.getColor(colorRes)
        // The bullet gap is 8 dp in pixels; for example, density 2.5 gives 20.
        val gap = (8 * context.resources.displayMetrics.density).toInt()
        val out = SpannableStringBuilder()
        text.lines().forEachIndexed { index, line ->
            if (index > 0) out.append('\n')
            // The span covers only the stripped line, never the newline before it, so "- Milk"
            // spans just "Milk".
            val start = out.length
            val bullet = BULLETS.firstOrNull { line.startsWith(it) }
            out.append(if (bullet != null) line.removePrefix(bullet) else line)
            if (bullet != null) out.setSpan(BulletSpan(gap, color), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = out
    }

    private companion object {
        val BULLETS = listOf("- ", "* ", "• ")
    }
}
