/*
 * Models the claims home screen payload for kotlinx.serialization: a root holding Sections, which
 * nest a heading, body claims grouped into sections of items, a bottom float item and alerts.
 * Every payload property is nullable, so consumers must null-check at each level.
 */
package au.com.valdevan.domain.model

import app.claims.home.ContentSource
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClaimsHomeResponse(
  val sections: Sections,
  // Not in the payload: set by whoever fetched the response (a decoded response is a network success).
  @Transient val contentSource: ContentSource = ContentSource.UNKNOWN,
  @Transient val isSuccessfulNetwork: Boolean = true
) {
  @Serializable
  data class Sections(
    val heading: Heading?,
    val body: Body?,
    val bottomFloat: LayoutItem?,
    val alerts: List<Alert>?
  ) {
    @Serializable
    data class Body(
      val claims: Claims?
    ) {
      @Serializable
      data class Claims(
        val sections: List<Section>?
      ) {
        @Serializable
        data class Section(
          val heading: Field?,
          val items: List<Item>?
        )

        @Serializable
        data class Item(
          val title: Field?,
          val subtitle: Field?,
          val status: Field?,
          val fields: List<Field>?,
          val action: Action?
        )
      }
    }

    /**
     * Unlike claim items, an alert's text and style are plain Strings rather than Field values.
     */
    @Serializable
    data class Alert(
      val title: String?,
      val description: String?,
      val style: String?,
      val action: Action?
    )
  }
}
