// Hand-on for Modifier.drawBehind and Modifier.paint (extensions; paint's defaults by mask), under their shrunk name.
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    @JvmStatic fun a(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind(onDraw)

    /** paint(painter, alignment, contentScale, alpha, colorFilter); the mask marks arguments left at their defaults. */
    @JvmStatic fun d(modifier: Modifier, painter: Painter, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, mask: Int): Modifier =
        modifier.paint(
            painter,
            alignment = if (mask and 4 != 0) Alignment.Center else alignment!!,
            contentScale = if (mask and 8 != 0) ContentScale.Inside else contentScale!!,
            alpha = if (mask and 16 != 0) DefaultAlpha else alpha,
            colorFilter = if (mask and 32 != 0) null else colorFilter
        )
}
