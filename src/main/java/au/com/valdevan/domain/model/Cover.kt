/*
 * Defines a serializable singleton whose string form is always "Cover".
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data object Cover {
    override fun toString(): String = "Cover"
}
