package app.ui.cards2

import app.support.OffsetPacking

class PixelOffsetLambda(
    @JvmField val xDp: Float,
    @JvmField val yDp: Float
) : (j1.b_2) -> j1.h_2 {

    // Converted with the given density each time; the y offset is negated
    override fun invoke(density: j1.b_2): j1.h_2 {
        val xPx = density.Z(xDp)
        // A positive yDp yields a negative y, so both axes use the same density but y points the
        // other way.
        val yPx = -density.Z(yDp)
        return j1.h_2(OffsetPacking.pack(xPx, yPx))
    }
}
