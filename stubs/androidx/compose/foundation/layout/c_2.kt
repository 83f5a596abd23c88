// Hand-on for SizeKt members that Java can't name (private fill elements, mangled Dp functions, defaults by mask), under their shrunk name.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun j(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** heightIn(min, max); the mask marks arguments left at their default (unspecified). */
    @JvmStatic fun e(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    @JvmStatic fun f(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(size.dp)
    /** widthIn(max = max) */
    @JvmStatic fun n(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)
    @JvmStatic fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    /** wrapContentSize(align); the mask marks arguments left at their defaults. */
    @JvmStatic fun p(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0) Alignment.Center else align!!)
    @JvmStatic fun q(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
