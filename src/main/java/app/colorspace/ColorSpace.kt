package app.colorspace

/**
 * Base class of a color space, identified by its name, its numeric id and its color model.
 */
abstract class ColorSpace constructor(
    /**
     * The name of this color space. It must contain at least one character.
     */
    val name: String,
    /**
     * The numeric identifier of this color space, between -1 and 63.
     */
    val id: Int,
    /**
     * The color model of this color space, packed in a long.
     */
    val model: Long,
) {
    /**
     * Both bounds are inclusive, so -1 and 63 are accepted. An empty name or an id outside that
     * range makes construction throw IllegalArgumentException.
     */
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(!(id < -1 || id > 63)) { "The id must be between -1 and 63" }
    }

    /**
     * Returns the minimum value allowed for the specified component of this color space.
     *
     * @param component The index of the component whose minimum value we want to return
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the maximum value allowed for the specified component of this color space.
     *
     * @param component The index of the component whose maximum value we want to return
     */
    abstract fun getMaxValue(component: Int): Float

    /**
     * Indicates whether this color space is a wide-gamut color space. Returns false unless overridden.
     */
    open fun isWideGamut(): Boolean {
        return false
    }

    /**
     * Converts the three given component values into a single packed long value.
     */
    abstract fun toPacked(r: Float, g: Float, b: Float): Long

    /**
     * Computes a single float value from the three given component values.
     */
    abstract fun toLuminance(
        r: Float,
        g: Float,
        b: Float,
    ): Float

    /**
     * Equality requires the exact same runtime class, so two different subclasses never compare
     * equal even when all fields match. Ids are compared first, and names and models only when the
     * ids match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ColorSpace
        return if (id != that.id) {
            false
        } else name == that.name && ModelCodes.areEqual(model, that.model)
    }

    /**
     * Converts the given components, together with the alpha component, into the
     * [destination] color space and returns the result packed in a long.
     *
     * @param r The red component of the color to convert
     * @param g The green component of the color to convert
     * @param b The blue component of the color to convert
     * @param a The alpha component of the color to convert
     * @param destination The color space to convert the components into
     */
    abstract fun convertTo(
        r: Float,
        g: Float,
        b: Float,
        a: Float,
        destination: ColorSpace,
    ): Long

    /**
     * Combines name, model and id with the usual multiply-by-31 scheme, so these three fields
     * decide the hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Final, so every subclass prints as its name, its id and its described model.
     */
    final override fun toString(): String {
        return "$name (id=$id, model=${ModelCodes.describe(model)})"
    }
}
