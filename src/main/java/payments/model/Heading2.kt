package payments.model

import kotlinx.serialization.Serializable

@Serializable
data class Heading2(
    val fields: Fields,
) {
    /**
     * Prints the name Heading, not Heading2, when rendered as text.
     */
    override fun toString(): String = "Heading(fields=$fields)"
}
