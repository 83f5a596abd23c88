/*
 * Serializable holder for a logout endpoint string, which may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthEndpoints(
  val logout: String?
)
