/*
 * Serializable payload pairing an action string with a user id and access token.
 */
package app.hops

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.apphops.data.AppHopsMessage")
data class AppHopsMessage(
  val action: String,
  val userId: String,
  val accessToken: String
)
