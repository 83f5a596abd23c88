/*
 * Clears cached user, payment, cover, rewards and claims state, loads service configuration at
 * startup, and fetches disclaimer text. clearAllData and resetAll both evict the HTTP cache and
 * null out repository fields. Both end with reloadData, which clears the two health caches on a
 * background coroutine. resetAll also wipes all preferences and the cached capabilities.
 * initApiDiscovery runs loadServiceConfig before applyDarkMode, and fetchDisclaimer keeps
 * disclaimers in memory for the two text getters.
 */
package app.priterix

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.benefits.header.AnalyticsTracker
import app.api.DisclaimersApi
import app.config.CapabilityProvider
import app.claims.resource.ErrorResource
import app.claims.resource.Resource
import app.claims.resource.SuccessResource
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.feed.HealthCache
import app.remote.content.PaymentRepository
import app.push.PushNotificationRegistrar
import app.rewards.RewardsSessionProvider
import au.com.valdevan.domain.model.DisclaimersResponse
import com.google.firebase.messaging.FirebaseMessaging
import com.tealium.core.Collectors
import com.tealium.core.Environment
import com.tealium.core.LogLevel
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AppDataManager(
    val apiRepository: ConfigRepository,
    val preferences: SharedPreferences,
    val notificationRepo: PushNotificationRegistrar,
    val disclaimerService: DisclaimersApi,
    val paymentRepo: PaymentRepository,
    val rewardsRepo: RewardsSessionProvider,
    val userContactDataRepo: MemberRepository,
    val myCoverRepo: PolicyRepository,
    val claimingRepo: ClaimsRepository,
    val cache: okhttp3.Cache,
    val homeCache: HealthCache,
    val healthCache: HealthCache,
    val featureToggles: FeatureFlagStore,
    val analytics: AnalyticsTracker,
    val capabilityProvider: CapabilityProvider,
    app: Application,
) {

    /**
     * Holds the last successfully fetched disclaimers. It stays null until fetchDisclaimer
     * succeeds, and a failed fetch keeps the previous value.
     */
    var disclaimers: DisclaimersResponse? = null
        private set

    /**
     * Clears per-user state without wiping all preferences: only the selected_member_policy key is
     * removed from the member repository's preferences. Unlike resetAll there is no try/catch, so
     * an exception from any step propagates and skips the remaining steps, including reloadData.
     */
    fun clearAllData() {
        clearNetworkCache()
        userContactDataRepo.userContactData = null
        userContactDataRepo.priteRixStore.saveCard(null)
        Timber.Forest.d("user repo cleared")
        userContactDataRepo.sharedPreferences.edit().remove("selected_member_policy").apply()
        paymentRepo.clearCachedPaymentSetting()
        Timber.Forest.d("payment repo cleared")
        myCoverRepo.clearCache()
        Timber.Forest.d("cover repo cleared")
        rewardsRepo.resource = null
        Timber.Forest.d("Rewards repo cleared")
        claimingRepo.claimsHome = null
        claimingRepo.categoryCache = null
        Timber.Forest.d("Claiming repo cleared")
        reloadData()
    }

    fun reloadData() {
        // A fresh scope is created on each call and the job is not kept. This returns before the
        // caches are cleared, and callers cannot wait for or cancel the work.
        CoroutineScope(Dispatchers.IO).launch { // launch new Job in background
            homeCache.clear()
            healthCache.clear()
        }
    }

    fun clearNetworkCache() {
        cache.evictAll()
    }


    /**
     * Runs the same steps as clearAllData, plus clearing every key in preferences and the
     * capability cache. Any exception is caught and only logged, so the steps after a failing one
     * are skipped.
     */
    fun resetAll() {
        try {
            clearNetworkCache()
            Timber.Forest.d("Network cache cleared")

            preferences.edit().clear().apply()
            Timber.Forest.d("Shared preferences cleared")
            userContactDataRepo.userContactData = null
            userContactDataRepo.priteRixStore.saveCard(null)
            Timber.Forest.d("user repo cleared")
            paymentRepo.clearCachedPaymentSetting()
            Timber.Forest.d("payment repo cleared")
            myCoverRepo.clearCache()
            Timber.Forest.d("cover repo cleared")
            rewardsRepo.resource = null
            Timber.Forest.d("Rewards repo cleared")
            claimingRepo.claimsHome = null
            claimingRepo.categoryCache = null
            Timber.Forest.d("Claiming repo cleared")
            capabilityProvider.clearCache()

            reloadData()
        } catch (e: Exception) {
            Timber.Forest.e(e, "Couldn't clear the cache successfully")
        }
    }

    /**
     * deregister runs first; if it throws, the Firebase token is not deleted.
     */
    suspend fun clearPushToken() {
        notificationRepo.deregister()
        FirebaseMessaging.getInstance().deleteToken()
        Timber.Forest.d("Push token cleared")
    }

    suspend fun loadServiceConfig() {
        Timber.Forest.i("ApiDiscoveryIntentService has started")
        Timber.Forest.tag("debug_auth")
        Timber.Forest.d("ApiDiscoveryIntentService has started")
        // result.first is checked only at the end, so the analytics setup below still runs when no
        // config data came back.
        val result = apiRepository.fetchConfig()
        Timber.Forest.tag("debug_auth")
        Timber.Forest.d("ApiDiscoveryIntentService result: $result")

        // Set up Tealium once, only when every config value is present
        val configProvider = analytics.analyticsConfigProvider
        val environmentName = configProvider.findTealium()?.environmentName
        val profileName = configProvider.findTealium()?.profileName
        val account = configProvider.findTealium()?.account
        val datasource = configProvider.findTealium()?.datasource
        // Checking for an existing tracker means the instance is created at most once. All four
        // values must be non-null, otherwise setup is skipped and tried again on the next call.
        if (analytics.tealiumTracker == null) {
            if (environmentName != null && profileName != null && account != null && datasource != null) {
                // The name is matched case-insensitively, e.g. "QA" becomes "qa" and maps to QA;
                // any unrecognised name falls back to DEV.
                val environment = when (environmentName.lowercase(Locale.ROOT)) {
                    "prod" -> Environment.PROD
                    "dev" -> Environment.DEV
                    "qa" -> Environment.QA
                    else -> Environment.DEV
                }
                val collectors = setOf(Collectors.Tealium, Collectors.Time, Collectors.App, Collectors.Device, Collectors.Connectivity)
                val dispatchers = setOf(com.tealium.core.Dispatchers.Collect)
                val config = TealiumConfig(
                    analytics.app,
                    account,
                    profileName,
                    environment,
                    datasource,
                    collectors,
                    dispatchers,
                )
                config.logLevel = LogLevel.PROD
                val instance = Tealium.create("INSTANCE", config) { }
                analytics.tealiumTracker = instance
            } else {
                Timber.Forest.d("Not initialising Tealium. Missing config values")
            }
        }

        // The throw comes after analytics setup, and when it happens initApiDiscovery never
        // reaches applyDarkMode.
        if (result.first == splash.SplashStatus.NO_DATA) {
            throw Exception("No service/config data available.")
        }
    }

    suspend fun initApiDiscovery() {
        loadServiceConfig()
        applyDarkMode()
    }

    /**
     * With the dark mode flag on, the app follows the system setting; otherwise it is forced to
     * light mode whatever the system uses.
     */
    suspend fun applyDarkMode() {
        val themeId =
            if (featureToggles.isEnabled(FeatureFlag.DARK_MODE_ENABLED)) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        AppCompatDelegate.setDefaultNightMode(themeId)
    }


    /**
     * Returns a SuccessResource wrapping the response, or an ErrorResource wrapping any exception,
     * so callers branch on the type instead of catching. Only success updates disclaimers.
     */
    suspend fun fetchDisclaimer(): Resource {
        return try {
            val response = disclaimerService.getDisclaimers(
                "nib-hsp-mobile-bff/v1/contentElement/disclaimer",
            )
            disclaimers = response
            SuccessResource(response)
        } catch (e: Exception) {
            ErrorResource(e)
        }
    }

    /**
     * Returns null if nothing has been fetched yet or any level of the nested response is missing;
     * getClaimDisclaimerText behaves the same way.
     */
    fun getBenefitDisclaimerText(): String? {
        return disclaimers?.data?.disclaimer?.benefitDisclaimer?.sections?.body?.displayValue
    }

    fun getClaimDisclaimerText(): String? {
        return disclaimers?.data?.disclaimer?.claimDisclaimer?.sections?.body?.displayValue
    }
}
