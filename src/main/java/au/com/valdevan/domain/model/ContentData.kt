/*
 * Serializable holder whose only field is a nullable Sections value.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentData(
  val sections: Sections?,
)
