/*
 * Lists the HTTP methods a Callback may carry; JSON uses the uppercase serial names, while parcels
 * store the Kotlin constant names.
 */
package app.endpoint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "au.com.valdevan.network.model.Callback.CallbackMethod")
public enum class CallbackMethod {
  @SerialName(value = "POST")
  Post,
  @SerialName(value = "GET")
  Get,
  @SerialName(value = "PUT")
  Put,
  @SerialName(value = "DELETE")
  Delete,
  @SerialName(value = "PATCH")
  Patch,
  ;
}
