package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigResponse(
    val data: Data
) {
    @Serializable
    data class Data(
        val config: Config
    ) {
        /**
         * Both fields are private, so only Config can read them; sentry may be null, and decoding
         * fails without retry.
         */
        @Serializable
        data class Config(
            private val sentry: Sentry?,
            private val retry: Retry
        ) {
            @Serializable
            data class Sentry(
                val tracesSampleRate: Float
            )

            @Serializable
            data class Retry(
                val maxRetry: Int,
                val minTimeToError: Int,
                val messaging: Set<String>
            )
        }
    }
}
