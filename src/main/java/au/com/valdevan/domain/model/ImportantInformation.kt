/*
 * Serializable wrapper holding an ordered list of Action entries in its fields property.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ImportantInformation(val fields: List<Action>)
