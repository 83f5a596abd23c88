package app.config

class AuthConfigReader(private val configProvider: ConfigDataProvider) {
    fun findAuth() = configProvider.getConfig()?.auth

    fun hasMultiIdentity(): Boolean {
        val auth = findAuth()
        // True only when auth is present and its multiIdentity value is non-null.
        return auth?.multiIdentity != null
    }

    /** The auth settings the app holds at the start. */
    fun getInitialConfig() = InitialConfig(findAuth())

    class InitialConfig(private val auth: au.com.valdevan.domain.model.ConfigResponse.Data.Config.Auth?) {
        /** Signing in when the new apps flow ends needs the auth settings. */
        fun shouldAuthenticateOnNewAppsFlowExit() = auth != null
    }
}
