/*
 * Groups serializable icon, colour and illustration lists, each may be null; illustrations reuse
 * Icon.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Resources(
    val icons: List<Icon>?,
    val colours: List<Colour>?,
    val illustrations: List<Icon>?
)
