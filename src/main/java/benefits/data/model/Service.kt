/*
 * Serializable record of a service's annual, paid and remaining counts, any of which may be null.
 */
package benefits.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data independent of this class's package.
 */
@Serializable
@SerialName("au.com.valdevan.features.benefits.data.model.Service")
public data class Service(
  @JvmField
  public val annual: Int?,
  @JvmField
  public val paid: Int?,
  @JvmField
  public val remaining: Int?
) {
  public companion object 
}
