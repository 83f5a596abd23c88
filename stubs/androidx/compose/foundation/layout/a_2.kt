// Hand-on for PaddingKt functions that Java can't name (Dp arguments are mangled), under their shrunk name.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object a_2 {
    /** padding(start, top, end, bottom); the mask marks arguments left at their default of 0. */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(horizontal, vertical); the mask marks arguments left at their default of 0. */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun d(values: PaddingValues, layoutDirection: LayoutDirection): Float =
        values.calculateEndPadding(layoutDirection).value

    @JvmStatic fun e(values: PaddingValues, layoutDirection: LayoutDirection): Float =
        values.calculateStartPadding(layoutDirection).value

    /** PaddingValues(horizontal, vertical) with vertical left at its default (mask 2). */
    @JvmStatic fun a(mask: Int, horizontal: Float): PaddingValues = PaddingValues(horizontal = horizontal.dp)
}
