/*
 * Marks a callback as dismiss or retain; JSON uses the lowercase serial names.
 */
package app.endpoint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "au.com.valdevan.network.model.Callback.CallbackType")
public enum class CallbackType {
  @SerialName(value = "dismiss")
  Dismiss,
  @SerialName(value = "retain")
  Retain,
  ;
}
