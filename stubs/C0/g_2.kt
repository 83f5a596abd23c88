// Hand-on for PathBuilder under its shrunk name: its members by their shrunk names, and its node list as the field a.
package C0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class g_2(unused: Int) {
    private val path = PathBuilder()
    /** nodes (the builder's own list, so it holds the nodes added later) */
    @JvmField val a: List<PathNode> = path.nodes

    fun a() { path.close() }
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun d(x: Float) { path.horizontalLineTo(x) }
    fun e(dx: Float) { path.horizontalLineToRelative(dx) }
    fun f(x: Float, y: Float) { path.lineTo(x, y) }
    fun g(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun h(x: Float, y: Float) { path.moveTo(x, y) }
    fun i(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun k(y: Float) { path.verticalLineTo(y) }
    fun l(dy: Float) { path.verticalLineToRelative(dy) }
}
