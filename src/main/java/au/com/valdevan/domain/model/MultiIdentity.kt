/*
 * Serializable stateless singleton; as a data object, its toString prints its name.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data object MultiIdentity
