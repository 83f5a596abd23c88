/*
 * Serializable holder of a non-null list of Action entries under the fields key.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactUs(
    val fields: List<Action>
)
