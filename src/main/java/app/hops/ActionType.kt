package app.hops

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Actions Possible for Hops processing
 */
@Serializable
@SerialName("au.com.valdevan.features.apphops.data.AppHopsResponse.ActionType")
enum class ActionType(val rawValue: String) {
  /**
   * Must equal rawValue so that encoding and decoding agree.
   */
  @SerialName(value = "mobilesso")
  MobileSSO("mobilesso"),

  /**
   * Used when the action value can't be decoded
   */
  Unknown("unknown")
}
