/*
 * Implements ScreenDensity by handing conversion of packed text-unit values to a FloatConverter,
 * while density and fontScale are returned as given.
 */
package app.units

import shared.UnitPacker

import font.scale.FloatConverter

data class ConvertingDensity(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FloatConverter,
) : ScreenDensity {

    // 4294967296L is the unit type of Sp
    override fun toPx(sp: Long): Float {
        // check throws IllegalStateException for any packed value whose unit type is not Sp;
        // otherwise its float value goes to converter.spToDp.
        check(UnitTypes.isSame(TextUnits.typeOf(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.spToDp(TextUnits.valueOf(sp))
    }

    /**
     * Packs the converter's float result together with the Sp unit type.
     */
    override fun toSp(dp: Float): Long =
        UnitPacker.pack(converter.dpToSp(dp), 4294967296L)

    override fun toString(): String =
        "DensityWithConverter(density=" + density + ", fontScale=" + fontScale + ", converter=" + converter + ")"
}
