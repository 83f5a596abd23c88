/*
 * Serializable element with a nullable display name and two Field lists.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentElement(
  val displayName: String?,
  val menuFields: List<Field>,
  val altMenuFields: List<Field>,
)
