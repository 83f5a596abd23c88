/*
 * Converts between sp and dp font sizes through two lookup tables of equal length. It hands the
 * value and both tables to Interpolation.interpolate, with the table order swapped for each
 * direction.
 */
package font.scale

import interpolation.Interpolation

class FontScaleConverter(spValues: FloatArray, dpValues: FloatArray) : FloatConverter {
    val spValues: FloatArray
    val dpValues: FloatArray

    init {
        // Mismatched or empty tables are rejected at construction, so every converter has at least
        // one sp/dp pair.
        if (spValues.size != dpValues.size || spValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
        this.spValues = spValues
        this.dpValues = dpValues
    }

    override fun convertDpToSp(dp: Float): Float {
        return Interpolation.interpolate(dp, dpValues, spValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolation.interpolate(sp, spValues, dpValues)
    }

    /**
     * Equality and hashing go by array contents, so two converters built from equal tables are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return spValues.contentEquals(other.spValues) &&
                dpValues.contentEquals(other.dpValues)
    }

    override fun hashCode(): Int {
        return spValues.contentHashCode() * 31 + dpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + spValues.contentToString() +
                ", toDpValues=" + dpValues.contentToString() +
                "}"
    }
}
