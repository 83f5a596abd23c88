/*
 * Serializable wrapper around one optional layout, which stays null when the input omits it.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BottomFloat(
    val layout: Layout? = null
)
