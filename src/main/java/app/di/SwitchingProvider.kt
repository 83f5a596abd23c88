package app.di

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.nfc.NfcManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.biometric.BiometricManager
import app.auth.flow.FeatureFlagStore
import app.benefits.header.BrowserStorageHolder
import app.benefits.header.InstallationIdFetcher
import app.benefits.header.ResolverHolder
import app.api.ClaimsApi
import app.auth.flow.AppUpdateCoordinator
import app.auth.flow.AppUpdateDataSource
import app.benefits.header.AnalyticsTracker
import app.config.AnalyticsFieldsReader
import app.config.TealiumConfigReader
import app.config.UpdateAlertTypeReader
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.config.AccountIdResolver
import app.config.AuthConfigReader
import app.config.ConfigDataProvider
import app.config.ConfigValueHolder
import app.config.OutageAlertReader
import app.config.ProductSwitchReader
import app.config.RetryConfigReader
import app.priterix.ClaimsRepository
import app.ui.PdfPageRenderer
import feedback.UsabillaConfigHolder
import app.config.AppHopsReader
import app.config.CapabilityCacheHolder
import app.config.CapabilityDataHolder
import app.config.CapabilityFlagHolder
import app.config.CapabilityProvider
import app.config.CapabilityStateHolder
import app.config.CapabilityValueHolder
import app.features.FeatureConfig
import app.member.PreferencesHolder
import app.pririmex.PririmexFeatureGate
import app.ui.ApplicationHolder
import app.ui.NfcAvailability
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.mycover.studentextension.ExtendCoverPreferences
import feedback.UsabillaEventQueue
import kotlinx.serialization.json.Json
import app.benefits.header.PendingRequests
import app.cache.ContentCache
import app.network.NetworkMonitor
import app.repository.SessionRepository
import app.repository.UserRepository
import app.resource.AndroidResources
import app.storage.KeyValueStore
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * Builds the application component's binding with this id; AppComponent wraps it per field
 * (androidx.lifecycle.m0_2.a for unscoped ids, DoubleCheck or SingleCheck for scoped ones).
 */
class SwitchingProvider<T>(val component: AppComponent, val id: Int) : dagger.internal.Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            .getSharedPreferences("commons", Context.MODE_PRIVATE)
        2 -> KeyValueStore()
        7 -> NetworkMonitor()
        13 -> ContentCache()
        15 -> SessionRepository()
        22 -> UserRepository()
        29 -> AndroidResources(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule))
        137 -> PendingRequests()
        151 -> AccountIdResolver(component.authenticationProvider.get() as Authentication, preferences())
        154 -> AnalyticsTracker(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
            component.featureFlagStoreProvider.get() as FeatureFlagStore,
            component.usabillaEventQueueProvider.get() as UsabillaEventQueue,
            component.authenticationProvider.get() as Authentication,
            component.accountIdResolverProvider.get() as AccountIdResolver,
            TealiumConfigReader(configData()),
            AnalyticsFieldsReader(capabilities()),
            component.pendingRequestsProvider.get() as PendingRequests,
        )
        155 -> AppHopsReader(capabilities())
        156 -> AppUpdateCoordinator(component.appUpdateDataSourceProvider.get() as AppUpdateDataSource, UpdateAlertTypeReader(configData()))
        157 -> ApplicationHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule))
        160 -> AuthConfigReader(configData())
        162 -> BrowserStorageHolder(CookieManager.getInstance(), WebStorage.getInstance())
        163 -> CapabilityCacheHolder(capabilities())
        164 -> CapabilityDataHolder(capabilities())
        165 -> CapabilityFlagHolder(capabilities())
        166 -> CapabilityProvider(
            preferences(), component.jsonProvider.get() as Json,
            preferences("icons"), preferences("light_colours"), preferences("night_colours"), preferences("illustrations"),
        )
        167 -> CapabilityStateHolder(capabilities())
        168 -> CapabilityValueHolder(capabilities())
        170 -> ClaimsRepository(component.claimsApiProvider.get() as ClaimsApi, preferences(), capabilities())
        172 -> ConfigValueHolder(configData())
        174 -> AppComponent.getIoScope(component)
        175 -> ExtendCoverPreferences(preferences())
        176 -> FeatureConfig(capabilities(), component.featureFlagStoreProvider.get() as FeatureFlagStore)
        177 -> FeatureFlagStore(preferences(), false)
        179 -> InstallationIdFetcher()
        180 -> NfcAvailability(context().getSystemService(Context.NFC_SERVICE) as NfcManager, context())
        181 -> context().getSystemService(NotificationManager::class.java)
        183 -> OutageAlertReader(configData())
        185 -> PdfPageRenderer(component.claimsRepositoryProvider.get() as ClaimsRepository)
        187 -> PreferencesHolder(preferences())
        189 -> PririmexFeatureGate(component.featureFlagStoreProvider.get() as FeatureFlagStore, capabilities())
        191 -> ProductSwitchReader(configData())
        194 -> context().let { ResolverHolder(it.contentResolver, it.packageManager) }
        195 -> RetryConfigReader(configData())
        198 -> BiometricManager.from(context())
        201 -> UsabillaEventQueue(context(), component.accountIdResolverProvider.get() as AccountIdResolver)
        200 -> UsabillaConfigHolder(configData())
        203 -> AppUpdateDataSource(component.appUpdateManagerProvider.get() as AppUpdateManager)
        204 -> AppUpdateManagerFactory.create(context())
        209 -> context().getSystemService(SensorManager::class.java)
        216 -> ConfigDataProvider(preferences(), component.debugPreferencesProvider.get() as SharedPreferences, component.jsonProvider.get() as Json)
        else -> throw AssertionError(id)
    } as T

    private fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)

    private fun preferences() = component.sharedPreferencesProvider.get() as SharedPreferences

    // The capability files that the image and colour helpers read by these names.
    private fun preferences(name: String) = context().getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun configData() = component.configDataProviderProvider.get() as ConfigDataProvider

    private fun capabilities() = component.capabilityProviderProvider.get() as CapabilityProvider
}
