package app.config

class RetryConfigReader(private val localDataHandler: ConfigDataProvider) {
    fun getMaxRetry(): Int {
        val config = localDataHandler.getConfig()
        // Uses 3 when the config, its retry section or maxRetry is missing.
        return config?.retry?.maxRetry ?: MAX_RETRIES
    }

    companion object {
        /**
         * Default API retry count when the config has none.
         */
        const val MAX_RETRIES = 3
    }
}
