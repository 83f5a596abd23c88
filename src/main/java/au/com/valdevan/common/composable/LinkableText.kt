package au.com.valdevan.common.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

/**
 * Shows the text with each link's word put as its custom text, which is tappable and hands the
 * link to onLinkClick. Words that the text does not hold are left out.
 */
@Composable
@JvmName("LinkableText")
fun LinkableText(
    data: LinkableTextData,
    onLinkClick: (LinkableTextData.Link) -> Unit,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    val text = buildAnnotatedString {
        var start = 0
        // Links are placed in the order their words stand in the text.
        for ((index, link) in data.links.map { data.text.indexOf(it.word) to it }.filter { it.first >= 0 }.sortedBy { it.first }) {
            if (index < start) continue
            append(data.text.substring(start, index))
            withLink(LinkAnnotation.Clickable(link.word) { onLinkClick(link) }) { append(link.customText) }
            start = index + link.word.length
        }
        append(data.text.substring(start))
    }
    Text(text = text, modifier = modifier, color = color, style = style)
}
