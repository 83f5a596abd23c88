package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {
  @Serializable
  class Capabilities {

    /**
     * A null cacheDurationDays fails decoding.
     */
    @Serializable
    data class HomeScreen(
      val cacheDurationDays: Long,
      val endpoints: Endpoints
    ) {
      /**
       * The JSON key is get_home; other fields here are keyed by their Kotlin names.
       */
      @Serializable
      data class Endpoints(
        @SerialName("get_home")
        val getHome: String?
      )
    }

    @Serializable
    data class LegacyAccountAppHops(
      val communicationPreferences: String?,
      val greenPass: String?,
      val changeCover: String?
    )
  }
}
