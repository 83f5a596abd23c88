/*
 * Serializable singleton with a fixed string form and no data of its own.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data object Health {
    override fun toString() = "Health"
}
