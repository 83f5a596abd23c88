/*
 * Builds a vertical timeline in Compose, where TimelineList turns each TimelineItem into a
 * TimelineEntry and flags the first and last by index. Each entry lays out a connecting line, a
 * circular icon badge and its texts in a ConstraintLayout. The line is stretched to the entry's
 * row height and centered under the badge. Spacing between entries comes from bottom padding on
 * the text column. An abstract class also declares event-handling and item-lookup hooks for
 * subclasses.
 */
package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import au.com.valdevan.common.composable.TimelineItem
import app.phone.PhoneCallHelper
import app.ui.compose.ContentColorLocal
import events.Event
import events.EventItem

abstract class TimelineComposables {
    abstract fun onEvent(helper: PhoneCallHelper?, event: Event?)
    abstract fun findItem(title: String?): EventItem?
}

@Composable
fun ItemTitle(text: String?, modifier: Modifier) {
    val circleTopColor = colorResource(R.color.white_smoke)
    val circleBottomColor = colorResource(R.color.blue_8)

    // The 28dp circle sits centered over the 32dp one, leaving a 2dp ring of the top colour around
    // a blue fill; the 16dp icon is tinted with that same top colour.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(32.dp)) {
            drawCircle(color = circleTopColor)
        }
        Canvas(modifier = Modifier.size(28.dp)) {
            drawCircle(color = circleBottomColor)
        }
        IconImage(
            text,
            Modifier.size(16.dp),
            contentDescription = null,
            tint = circleTopColor
        )
    }
}

@Composable
fun TimelineLine(modifier: Modifier, isFirst: Boolean) {
    val color = ContentColorLocal.current.cgs_grey_3
    Canvas(
        modifier = modifier
            .width(dimensionResource(R.dimen.dimens_24))
            .fillMaxHeight()
    ) {
        // The first entry's line starts at the middle so nothing shows above it
        val startY = if (isFirst) size.height / 2 else 0f
        drawRect(color = color, topLeft = Offset(0f, startY))
    }
}

@Composable
fun TimelineList(items: ArrayList<TimelineItem>, modifier: Modifier) {
    Column(
        modifier = modifier
            .background(ContentColorLocal.current.background)
            .padding(
                start = dimensionResource(R.dimen.margin_default),
                end = dimensionResource(R.dimen.margin_default)
            )
    ) {
        // isLast compares with lastIndex, so a single-item list marks its only entry as both first
        // and last.
        items.forEachIndexed { index, item ->
            TimelineEntry(
                title = item.title,
                subtitle = item.subtitle,
                body = item.body,
                icon = item.icon,
                isFirst = index == 0,
                isLast = index == items.lastIndex
            )
        }
    }
}

@Composable
fun TimelineEntry(
    title: String?,
    body: String?,
    subtitle: String?,
    icon: String?,
    isFirst: Boolean,
    isLast: Boolean
) {
    // IntrinsicSize.Max gives the row the height of its tallest content, which lets the line's
    // fillMaxHeight span the whole entry including the text's bottom padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        Column {
            // The last entry gets margin_default as bottom padding and the others get spacing_40,
            // which sets the gap before the next entry.
            val dimenMax = if (isLast) dimensionResource(R.dimen.margin_default) else dimensionResource(R.dimen.spacing_40)
            ConstraintLayout(modifier = Modifier) {
                val (lineRef, iconRef, textRef) = createRefs()
                // Declared before the badge so the badge is drawn over the line; linking to both
                // parent edges makes the line run the full height of the layout.
                TimelineLine(
                    modifier = Modifier.constrainAs(lineRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(iconRef)
                    },
                    isFirst = isFirst
                )
                ItemTitle(
                    icon,
                    Modifier.constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                )
                Column(
                    modifier = Modifier
                        .constrainAs(textRef) {
                            top.linkTo(parent.top)
                            start.linkTo(iconRef.end, margin = 16.dp)
                        }
                        .padding(bottom = dimenMax)
                ) {
                    // Texts appear in title, body, subtitle order whatever the parameter order,
                    // and any null one is left out.
                    title?.let { Text(text = it) }
                    body?.let { Text(text = it) }
                    subtitle?.let { Text(text = it) }
                }
            }
        }
    }
}
