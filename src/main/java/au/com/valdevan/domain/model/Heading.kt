/*
 * Serializable heading that pairs its text fields with an optional action and icon.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Heading(
	val fields: HeadingFields,
	val action: Action?,
	val icon: String?,
)
