/*
 * Serializable pair of a service's name and description, both nullable, under a fixed serial name.
 */
package benefits.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.benefits.data.model.ServiceInfo")
public data class ServiceInfo(
  @JvmField
  public val name: String?,
  @JvmField
  public val description: String?
) {
  public companion object 
}
