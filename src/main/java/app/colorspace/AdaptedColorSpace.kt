/*
 * Builds one 3x3 matrix that carries linear RGB of the source space into linear RGB of the
 * destination space, and uses it to convert packed colors. The constructor picks the matrix. If
 * the two white points match, it combines the destination inverse transform with the source
 * transform. Otherwise it adapts each side to D50 with the Bradford transform, and for render
 * intent 3 it also applies a per-axis white-point ratio. convert then decodes with the source
 * transfer function, applies the matrix and encodes with the destination transfer function.
 */
package app.colorspace

import app.graphics.ColorDefaults
import app.graphics.ColorValue

class AdaptedColorSpace(
    val source: RgbSpace,
    val destination: RgbSpace,
    renderIntent: Int,
) : ColorConverter(destination, source, destination, null) {
    /**
     * Column-major 3x3 matrix: indices 0, 3 and 6 weight the red, green and blue inputs of the red
     * output, and likewise for green and blue. It is assigned exactly once, in one of the two init
     * branches.
     */
    val matrix: FloatArray

    init {
        val destinationWhitePoint: ReferenceWhite = destination.whitePoint
        val sourceWhitePoint: ReferenceWhite = source.whitePoint
        if (ColorAdaptation.isSame(sourceWhitePoint, destinationWhitePoint)) {
            // Same white point: go straight from the source transform to the destination inverse
            matrix = ColorAdaptation.multiply(destination.inverseTransform, source.transform)
        } else {
            val sourceXyz: FloatArray = sourceWhitePoint.toXyz()
            val destinationXyz: FloatArray = destinationWhitePoint.toXyz()
            // Adapt each side that is not already at D50 to D50 with the Bradford matrix
            val sourceD50 =
                if (ColorAdaptation.isSame(sourceWhitePoint, ColorAdaptation.D50)) source.transform
                else {
                    // copyOf(3) hands chromatic a new three-element array rather than the shared
                    // D50_XYZ array.
                    val whitePointAdaptation: FloatArray =
                        ColorAdaptation.chromatic(
                            Illuminants.BRADFORD.transform,
                            sourceXyz,
                            ColorAdaptation.D50_XYZ.copyOf(3)
                        )
                    ColorAdaptation.multiply(whitePointAdaptation, source.transform)
                }
            val destinationXyz50 =
                if (ColorAdaptation.isSame(destinationWhitePoint, ColorAdaptation.D50))
                    destination.inverseTransform else {
                    val whitePointAdaptation: FloatArray =
                        ColorAdaptation.chromatic(
                            Illuminants.BRADFORD.transform,
                            destinationXyz,
                            ColorAdaptation.D50_XYZ.copyOf(3)
                        )
                    // Inverts the destination transform only after adapting it to D50, so the
                    // result maps D50-based XYZ back to destination RGB.
                    ColorAdaptation.invert(ColorAdaptation.multiply(whitePointAdaptation, destination.transform))
                }
            // Render intent 3 additionally scales by the ratio of the two white points
            val adaptedSource = if (renderIntent == 3) {
                // Scales each axis by the source/destination white ratio. For example, source
                // white (2, 1, 1) and destination white (1, 1, 2) give the diagonal (2, 1, 0.5).
                ColorAdaptation.diagonal(
                    floatArrayOf(
                        sourceXyz.get(0) / destinationXyz.get(0),
                        sourceXyz.get(1) / destinationXyz.get(1),
                        sourceXyz.get(2) / destinationXyz.get(2),
                    ),
                    sourceD50
                )
            } else {
                sourceD50
            }
            matrix =
                ColorAdaptation.multiply(destinationXyz50, adaptedSource)
        }
    }

    /**
     * Alpha passes through unchanged. Only r, g and b are linearized, transformed and re-encoded.
     */
    override fun convert(v: Long): Long {
        var r: Float = ColorValue.red(v)
        var g: Float = ColorValue.green(v)
        var b: Float = ColorValue.blue(v)
        val a: Float = ColorValue.alpha(v)
        val sourceTransfer: Float =
            source.eotf.transfer(r.toDouble()).toFloat()
        val sourceTransferG1: Float =
            source.eotf.transfer(g.toDouble()).toFloat()
        val sourceTransferB1: Float =
            source.eotf.transfer(b.toDouble()).toFloat()
        // A matrix holding 1 at indices 0, 4 and 8 and 0 elsewhere leaves the linear values
        // unchanged.
        r =
            sourceTransfer * matrix[0] + sourceTransferG1 * matrix[3] + sourceTransferB1 * matrix[6]
        g =
            sourceTransfer * matrix[1] + sourceTransferG1 * matrix[4] + sourceTransferB1 * matrix[7]
        b =
            sourceTransfer * matrix[2] + sourceTransferG1 * matrix[5] + sourceTransferB1 * matrix[8]
        r = destination.oetf.transfer(r.toDouble()).toFloat()
        g = destination.oetf.transfer(g.toDouble()).toFloat()
        b = destination.oetf.transfer(b.toDouble()).toFloat()
        // Packs the result against destination, so the long is tagged with the destination space.
        return ColorDefaults.packColor(r, g, b, a, destination)
    }
}
