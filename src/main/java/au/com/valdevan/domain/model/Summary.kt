/*
 * Holds a serializable wrapper for an ordered list of blocks, which must be non-null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Summary(
    val blocks: List<Block>,
)
