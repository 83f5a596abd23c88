/*
 * Serializable waiting-period record: completion date and status kept as plain strings, plus a
 * served flag, each nullable.
 */
package benefits.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.benefits.data.model.WaitingPeriod")
public data class WaitingPeriod(
  @JvmField
  public val completionDate: String?,
  @JvmField
  public val served: Boolean?,
  @JvmField
  public val status: String?
) {
  public companion object 
}
