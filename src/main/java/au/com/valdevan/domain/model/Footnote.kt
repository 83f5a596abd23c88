/*
 * Serializable footnote copy plus optional links; a missing links entry decodes as null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Footnote(
	val copy: String,
	val links: List<Link>? = null,
) {
	@Serializable
	data class Link(
		val key: String,
		val link: ActionV2
	)
}
