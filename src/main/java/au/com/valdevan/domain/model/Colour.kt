/*
 * Serializable named colour holding required light and dark string values.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Colour (
        val name: String,
        val light: String,
        val dark: String,
)
