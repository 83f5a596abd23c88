/*
 * Serializable heading text: one required header, optional subheaders and up to two feature
 * actions.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Only header has no default, so decoded data must supply it.
 */
@Serializable
data class HeadingFields(
	val header: Field,
	val subheader: Field? = null,
	val subheader1: Field? = null,
	val subheader2: Field? = null,
	val subheader3: Field? = null,
	val subheader4: Field? = null,
	val feature1: Action? = null,
	val feature2: Action? = null,
)
