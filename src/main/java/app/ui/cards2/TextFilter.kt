/*
 * Shows field text through maskFirstHalf for display, with identity offset mapping between the raw
 * and shown text.
 */
package app.ui.cards2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.support.maskFirstHalf

class TextFilter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val str = text.text
        val startOffset = OffsetMapping.Identity
        // Empty input returns an empty display directly, without calling maskFirstHalf.
        if (str.length == 0) {
            return TransformedText(AnnotatedString(""), startOffset)
        }
        return TransformedText(AnnotatedString(maskFirstHalf(text.text)), startOffset)
    }
}
