package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class CapabilityResponse {
    /**
     * Both properties are private, so decoded values can be read only inside this class, though
     * the serializer still fills and writes them.
     */
    @Serializable
    public class Capabilities(
        private val policy: Policy?,
        private val preferences: Preferences?,
    ) {

        @Serializable
        public data class Policy(
            val endpoints: Endpoints,
        ) {

            /**
             * Wire keys mix snake and camel case, so each property needs its SerialName. Renaming
             * the Kotlin property is harmless, but editing the annotation breaks decoding.
             */
            @Serializable
            public data class Endpoints(
                @SerialName("get_policy") val getPolicy: String?,
                @SerialName("get_hospitalProductInfo") val getHospitalProductInfo: String?,
                @SerialName("get_extrasProductInfo") val getExtrasProductInfo: String?,
            ) {
                public companion object
            }

            public companion object
        }

        @Serializable
        public data class Preferences(
            val endpoints: Endpoints,
        ) {

            @Serializable
            public data class Endpoints(
                @SerialName("all_preferences") val allPreferences: String?,
            ) {
                public companion object
            }

            public companion object
        }

        public companion object
    }

    public companion object
}
