/*
 * Serializable model pairing an optional title with a required list of blocks.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Details(
    val title: String? = null,
    val blocks: List<Block>
)
