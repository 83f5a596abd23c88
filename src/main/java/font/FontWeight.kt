package font

/**
 * Numeric weight of a font, in the range [1, 1000].
 *
 * @param weight Numeric weight of font.
 */
class FontWeight constructor(val weight: Int) : Comparable<FontWeight> {

    /**
     * Zero, negatives and values above 1000 throw IllegalArgumentException at construction.
     */
    init {
        if (weight !in 1..1000) {
            throw IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    companion object {
        /** Thin weight (100) */
        val Thin = FontWeight(100)
        /** Extra Light weight (200) */
        val ExtraLight = FontWeight(200)
        /** Light weight (300) */
        val Light = FontWeight(300)
        /** Normal weight (400) */
        val Normal = FontWeight(400)
        /** Medium weight (500) */
        val Medium = FontWeight(500)
        /** Semi Bold weight (600) */
        val SemiBold = FontWeight(600)
        /** Bold weight (700) */
        val Bold = FontWeight(700)
        /** Extra Bold weight (800) */
        val ExtraBold = FontWeight(800)
        /** Black weight (900) */
        val Black = FontWeight(900)

        init {
            // Builds the list of the standard weights; the list itself is not kept
            listOf(Thin, ExtraLight, Light, Normal, Medium, SemiBold, Bold, ExtraBold, Black)
        }
    }

    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun toString() = "FontWeight(weight=$weight)"
    /**
     * Hash is the weight itself, matching equals, which compares only weight. So FontWeight(700)
     * equals Bold.
     */
    override fun hashCode() = weight
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        if (weight != other.weight) return false
        return true
    }
}
