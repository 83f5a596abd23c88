package app.input

import richtext.ListState
import textinput.OffsetMappings
import textinput.TextTransformation
import textinput.TransformedText
import app.navigation.AppNavigator

/**
 * Displays the text without dashes, regrouped into blocks of three characters joined by dashes.
 */
class GroupingFormatter : TextTransformation {

    override fun transform(text: ListState): TransformedText {
        // Empty input needs no grouping, so offsets map one to one.
        if (text.text.isEmpty()) {
            return TransformedText(ListState(""), OffsetMappings.Identity)
        }

        // Dashes are stripped first so existing ones are not doubled. For example, "12-3456"
        // becomes "123456", then "123-456".
        val cleaned = text.text.replace("-", "")
        val grouped = cleaned.chunked(3).joinToString("-")

        return TransformedText(
            text = ListState(grouped),
            offsetMapping = AppNavigator(13)
        )
    }
}
