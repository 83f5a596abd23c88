package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {

    @Serializable
    class Capabilities(private val resources: Resources?) {

        /**
         * Only illustrations may be null; icons and colours are non-null lists, and illustration
         * entries reuse the Icon shape.
         */
        @Serializable
        data class Resources(
            val icons: List<Icon>,
            val colours: List<Colour>,
            val illustrations: List<Icon>?
        ) {

            /**
             * Each colour carries separate light and dark values.
             */
            @Serializable
            data class Colour(
                val name: String,
                val light: String,
                val dark: String
            )

            @Serializable
            data class Icon(
                val key: String,
                val type: String,
                val value: String
            )
        }
    }
}
