package app.config

class AuthConfigReader(private val configProvider: ConfigDataProvider) {
    fun findAuth() = configProvider.getConfig()?.auth

    fun hasMultiIdentity(): Boolean {
        val auth = findAuth()
        // True only when auth is present and its multiIdentity value is non-null.
        return auth?.multiIdentity != null
    }
}
