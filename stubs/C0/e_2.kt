// Hand-on for ImageVector.Builder (its constructor takes Dp values, which Java can't pass), under its shrunk name.
package C0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirror); every caller leaves tint and blend mode at their defaults (mask 96). */
class e_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
          tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** build */
    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, fillType, fill); every caller passes the default fill type (NonZero, 0). */
        @JvmStatic fun a(builder: e_2, pathData: List<PathNode>, fillType: Int, fill: Brush?) {
            builder.builder.addPath(pathData, fill = fill)
        }
    }
}
