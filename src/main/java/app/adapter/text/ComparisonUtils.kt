/*
 * Packs bold and italic into a bitmask: bold alone is 1, italic alone is 2, and both give 3.
 */
package app.adapter.text

import font.FontStyle
import font.FontWeight

internal object ComparisonUtils {
    fun comparisonFlags(fontWeight: FontWeight, fontStyle: Int): Int {
        val bold = fontWeight >= FontWeight.BoldThreshold
        val italic = FontStyle.matches(fontStyle, 1)
        return if (italic && bold) 3 else if (bold) 1 else if (italic) 2 else 0
    }
}
