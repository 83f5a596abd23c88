/*
 * Serializable wrapper that nests an AuthUtilsEndpoints value under the property endpoints.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthUtils(val endpoints: AuthUtilsEndpoints)
