// Hand-on for BlendModeColorFilter's constructor (internal; its colour and mode are mangled value classes), under its shrunk name.
package w0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

object m_2 {
    /** The callers' blend modes, by their value (Clear 0 ... SrcIn 5). */
    private val modes = listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn)

    /** The filter that the platform filter native stands for (BlendModeColorFilter builds the same from colour and mode). */
    @JvmStatic fun box(color: Long, blendMode: Int, native: android.graphics.ColorFilter): BlendModeColorFilter =
        BlendModeColorFilter(Color(color.toULong()), modes[blendMode])
}
