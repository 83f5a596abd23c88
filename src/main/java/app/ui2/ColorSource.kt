package app.ui2

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * A colour resource read in composition: as a Color, or, for callers that pass the composer, as
 * the Color's raw value under each name they call it by.
 */
object ColorSource {
    @Composable
    fun fromResource(@ColorRes id: Int): Color = colorResource(id)

    @JvmStatic fun fromResource(composer: Composer, @ColorRes id: Int): Long = D8.S5_2.a(composer, id)
    @JvmStatic fun color(composer: Composer, @ColorRes id: Int): Long = D8.S5_2.a(composer, id)
    @JvmStatic fun colorResource(composer: Composer, @ColorRes id: Int): Long = D8.S5_2.a(composer, id)
    @JvmStatic fun resolveColor(composer: Composer, @ColorRes id: Int): Long = D8.S5_2.a(composer, id)
    @JvmStatic fun getColorResource(composer: Composer, @ColorRes id: Int): Long = D8.S5_2.a(composer, id)
}
