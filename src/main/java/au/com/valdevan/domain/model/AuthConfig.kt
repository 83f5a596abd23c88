/*
 * Holds serializable authentication settings, including a PIN retry limit and an optional
 * multi-identity section.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthConfig(
  val audience: String,
  val clientID: String,
  val domain: String,
  val redirectUri: String,
  val logoutRedirectUri: String,
  val responseType: String,
  val scope: String,
  val maximumAllowedPinRetryAttempts: Int,
  val multiIdentity: MultiIdentity?
) {
  /**
   * True exactly when multiIdentity is non-null; computed on each read, with no backing field, so
   * it is not serialized.
   */
  val hasMultiIdentity
    get() = multiIdentity != null
}
