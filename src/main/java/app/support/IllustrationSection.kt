/*
 * Draws a coloured header that clears the status bar, with an optional remote illustration and a
 * bottom-edge decoration. It also computes an offset for placing something along one axis from a
 * margin, an anchor and the container size. That offset function is pure and independent of the
 * composable.
 */
@file:JvmName("IllustrationSection")

package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import au.com.valdevan.common.composable.IconType

/**
 * Full-width block filled with the colour [iconRes] and pushed below the status
 * bar. Shows the illustration named by [text] when given, with a decoration
 * drawn along the bottom.
 */
@Composable
fun renderIllustration(
    iconRes: Int,
    text: String?,
    modifier: Modifier?
) {
    // Converts the status-bar inset from pixels to dp; background comes before padding, so the
    // colour still fills behind the status bar.
    val topInset = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().background(Color(iconRes)).padding(top = topInset)) {
        Spacer(Modifier.fillMaxWidth().height(158.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            if (text != null) {
                ImageResources.RemoteIcon(text, Modifier.fillMaxWidth().height(160.dp), iconType = IconType.Illustration)
            }
            // Declared after the illustration and aligned to the bottom, so it is drawn over the
            // illustration's lower 28dp.
            Box(
                Modifier.fillMaxWidth()
                    .height(28.dp)
                    .paint(painterResource(R.drawable.illustration_bottom_edge), contentScale = ContentScale.None)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

fun calculateOffset(
    margin: Int,
    leading: Boolean,
    anchor: Int,
    containerSize: Int
): Int = when {
    // With margin 16 and containerSize 300: leading with anchor 100 gives 16 because 200 > 16,
    // trailing with anchor 10 gives 16 - 10 = 6, and leading with anchor 295 reaches the last
    // branch and gives 5.
    anchor < containerSize -> when {
        (if (leading) containerSize - anchor > margin else anchor <= margin) -> if (leading) margin else margin - anchor
        (if (leading) anchor <= margin else containerSize - anchor > margin) -> if (leading) margin - anchor else margin
        !leading -> 0
        else -> containerSize - anchor
    }
    // An anchor at or past containerSize gives 0 when leading, otherwise containerSize - anchor,
    // which is zero or negative.
    leading -> 0
    else -> containerSize - anchor
}
