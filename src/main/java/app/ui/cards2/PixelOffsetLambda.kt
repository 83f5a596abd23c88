package app.ui.cards2

import app.support.OffsetPacking

class PixelOffsetLambda(
    @JvmField val xDp: Float,
    @JvmField val yDp: Float
) : (androidx.compose.ui.unit.Density) -> androidx.compose.ui.unit.IntOffset {

    // Converted with the given density each time; the y offset is negated
    override fun invoke(density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.IntOffset {
        val xPx = density.Z(xDp)
        // A positive yDp yields a negative y, so both axes use the same density but y points the
        // other way.
        val yPx = -density.Z(yDp)
        return j1.h_2.box(OffsetPacking.pack(xPx, yPx))
    }
}
