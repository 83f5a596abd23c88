/*
 * Serializable auth settings wrapping one required AuthEndpoints value, which must itself be
 * serializable.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Auth(val endpoints: AuthEndpoints)
