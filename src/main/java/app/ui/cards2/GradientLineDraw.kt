/*
 * Draws a line from (0, 0) to (0, height) with a stroke width of drawScope.A(4f). It uses the
 * solid color, or, when gradient is set, a gradient from color to w0.u_2.f.
 */
package app.ui.cards2

import D8.Q4_2

class GradientLineDraw(
    val color: Long,
    val gradient: Boolean,
) : Function1<y0.d_2, Unit> {
    override fun invoke(drawScope: y0.d_2) {
        val height = v0.f_2.b(drawScope.a())
        val start = Q4_2.d(0.0f, 0.0f)
        val end = Q4_2.d(0.0f, height)
        val strokeWidth = drawScope.A(4f)
        if (gradient) {
            val colors = listOf(w0.u_2.box(color), w0.u_2.box(w0.u_2.f))
            // The gradient starts at height / 2.5, so a height of 100 starts it at 40.
            val gradientStart = Q4_2.d(0.0f, height / 2.5f)
            val gradientEnd = Q4_2.d(0.0f, Float.POSITIVE_INFINITY)
            y0.d_2.F(drawScope, w0.D_2(colors, gradientStart, gradientEnd), start, end, strokeWidth, 0.0f, 496)
        } else {
            y0.d_2.D(drawScope, color, start, end, strokeWidth, 0, 496)
        }
    }
}
