/*
 * Shows the input as blocks of three non-dash characters joined by dashes, whatever dashes the raw
 * text holds; the offset mapping counts non-dash characters so the cursor stays on the same
 * character in both texts.
 */
package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TransformedText
import app.navigation.AppNavigator

/**
 * Displays the text without dashes, regrouped into blocks of three characters joined by dashes.
 */
class GroupingFormatter : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // Empty input needs no regrouping, so empty text with the identity mapping is returned.
        if (text.text.isEmpty()) {
            return TransformedText(AnnotatedString(""), OffsetMapping.Identity)
        }

        val cleaned = text.text.replace("-", "")
        val grouped = cleaned.chunked(3).joinToString("-")

        return TransformedText(
            text = AnnotatedString(grouped),
            offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    val n = text.text.take(offset).count { it != '-' }
                    // Example: four non-dash characters before the cursor give 4 + 3/3 = 5, just
                    // past the first dash; zero gives 0.
                    return n + (n - 1).coerceAtLeast(0) / 3
                }
                override fun transformedToOriginal(offset: Int): Int {
                    // Every fourth grouped character is a dash, so offset 5 gives n = 4, which
                    // maps to just past the fourth non-dash original character.
                    val n = offset - offset / 4
                    if (n <= 0) return 0
                    var seen = 0
                    text.text.forEachIndexed { i, c -> if (c != '-' && ++seen == n) return i + 1 }
                    return text.text.length
                }
            }
        )
    }
}
