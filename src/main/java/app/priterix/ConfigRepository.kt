/*
 * Fetches the remote app configuration, caches it in memory and as JSON in shared preferences,
 * saves its feature toggles, and returns UP_TO_DATE with the config's alert. Any exception along
 * the way is logged and swallowed. The result then depends only on stored auth settings: OLD_DATA
 * when both client ID and domain are present, otherwise NO_DATA, each with no alert.
 */
package app.priterix

import android.net.Uri
import app.api.CacheMode
import app.api.ConfigApi
import app.auth.flow.FeatureFlagStore
import app.benefits.header.AppConfig
import app.config.AuthConfigReader
import app.config.ConfigDataProvider
import au.com.valdevan.domain.model.ConfigResponse
import splash.SplashStatus
import timber.log.Timber

class ConfigRepository(
    private val configService: ConfigApi,
    private val featureToggles: FeatureFlagStore,
    private val configDataProvider: ConfigDataProvider,
    private val authConfigProvider: AuthConfigReader,
    private val isBrandEnabled: Boolean,
) {
    suspend fun fetchConfig(): Pair<SplashStatus, ConfigResponse.Data.Config.Notifications.Alert?> {
        try {
            val urlTarget = "https://api-gateway.insurer.example/insurer-hsp-configuration-api/v1/config?app={app}&version={version}&brand={brand}"
            val config = AppConfig.configSlice
            // The brand-specific service name is used only when branding is on and the slice is
            // non-empty; a slice "x" turns the path segment into
            // "insurer-hsp-configuration-api_x".
            val apiVar = if (isBrandEnabled && !config.isNullOrEmpty()) {
                urlTarget.replace("insurer-hsp-configuration-api", "insurer-hsp-configuration-api_$config", ignoreCase = false)
            } else {
                urlTarget
            }
            // encodedPath keeps only the path, so the query template after '?' is not sent.
            val configUrl = Uri.parse(apiVar).encodedPath ?: throw Exception("config url path is null -> $apiVar")
            val configResponse =
                configService.getConfig(encodedQuery = configUrl, cacheMode = CacheMode.NO_CACHE.value)
            val databaseMerge = configResponse.data?.config
            // A null config throws here and lands in the catch, giving the fallback status.
            val sharedPrefs = databaseMerge!!
            configDataProvider.apply {
                cachedConfig = sharedPrefs
                val newJsonDataConfig = json.encodeToString(ConfigResponse.Data.Config.serializer(), sharedPrefs)
                sharedPreferences.edit().putString("new-config-data-key", newJsonDataConfig).apply()
            }
            featureToggles.saveFeatureToggles(sharedPrefs.featureToggles)
            return SplashStatus.UP_TO_DATE to sharedPrefs.notifications.alert
        } catch (e: Exception) {
            Timber.tag("ApiRepository").e(e, "Error setting up service discovery and config")
        }

        val appClientId = authConfigProvider.findAuth()?.clientID
        val awsDomain = authConfigProvider.findAuth()?.domain

        return if (appClientId != null && awsDomain != null) {
            SplashStatus.OLD_DATA to null
        } else {
            SplashStatus.NO_DATA to null
        }
    }
}
