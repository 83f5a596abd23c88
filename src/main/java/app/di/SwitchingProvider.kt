/*
 * Maps each binding id to the code that builds that binding for the application component. Most
 * cases construct an object from other bindings, fetched through the component's provider fields
 * and cast to their types. A few shared helpers supply the context, preferences, configuration
 * data and capabilities. No case caches anything, so every get() runs its case again, and reuse
 * depends on whatever wraps this provider. Retrofit services come from api(), which returns a
 * proxy that reads the stored base URL at each call and keeps one Retrofit service per distinct
 * URL.
 */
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
import app.agr.AgrRepository
import app.agr.AgrService
import app.api.ClaimsApi
import app.claims.ClaimWorkflow
import app.dispatch.BroadcastHelper
import app.comms.CommsApi
import app.comms.CommsListFetcher
import app.ordercard.OrderCardRepository
import app.ordercard.OrderCardService
import app.remote.PreferencesRepository
import app.remote.feed.PreferencesApi
import app.rewards.RewardsApi
import app.api.DisclaimersApi
import app.api.HandoffNonceApi
import app.api.MemberApi
import app.api.PriteRixApi
import app.api.ProductsApi
import app.api.StudentExtensionApi
import app.feed.HealthCache
import app.priterix.AbnGstRepository
import app.priterix.AppDataManager
import app.priterix.ConfigRepository
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.priterix.PriteRixStore
import app.remote.content.ContentApi
import app.remote.content.PaymentRepository
import app.rewards.RewardsSessionProvider
import coroutines.core.DispatcherProvider
import app.auth.flow.AppUpdateCoordinator
import app.auth.flow.AppUpdateDataSource
import app.benefits.header.AnalyticsTracker
import app.benefits.header.AnalyticsContext
import app.benefits.header.AppsFlyerInitializer
import app.config.SentryConfigProvider
import app.config.AnalyticsFieldsReader
import app.config.TealiumConfigReader
import app.config.UpdateAlertTypeReader
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.config.AccountIdResolver
import app.config.AuthConfigReader
import app.config.ConfigDataProvider
import app.config.EndpointConfigProvider
import app.config.OutageAlertReader
import app.config.ProductSwitchReader
import app.config.RetryConfigReader
import app.priterix.ClaimsRepository
import app.ui.PdfPageRenderer
import feedback.UsabillaConfigHolder
import app.config.AppHopsReader
import app.config.NotificationCapabilityProvider
import app.config.CommsInboxCapabilityProvider
import app.config.PaymentCapabilityProvider
import app.config.CapabilityProvider
import app.config.PriteRixCapabilityProvider
import app.config.LegacyContentCapabilityProvider
import app.features.FeatureConfig
import app.member.AddressChangeStore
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

    /**
     * The result is cast to T without a check. Because of erasure, a caller expecting some other
     * type fails with ClassCastException where it uses the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        // Id 0 is the "commons" preferences file. api() reads the base_url_selection key from this
        // same file at each service call.
        0 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            .getSharedPreferences("commons", Context.MODE_PRIVATE)
        2 -> KeyValueStore()
        // AppDataManager takes sixteen arguments, among them both caches cast to HealthCache and
        // the OkHttp cache. Each cast fails at once if its provider field yields a different type.
        134 -> AppDataManager(
            component.configRepositoryProvider.get() as ConfigRepository, preferences(), AppComponent.provideLanguageSettings(component),
            component.disclaimersApiProvider.get() as DisclaimersApi, component.paymentRepositoryProvider.get() as PaymentRepository,
            component.rewardsSessionProvider.get() as RewardsSessionProvider, component.memberRepositoryProvider.get() as MemberRepository,
            component.policyRepositoryProvider.get() as PolicyRepository, component.claimsRepositoryProvider.get() as ClaimsRepository,
            component.okHttpCacheProvider.get() as okhttp3.Cache, component.homeCacheProvider.get() as HealthCache,
            component.healthCacheProvider.get() as HealthCache, component.featureFlagStoreProvider.get() as FeatureFlagStore,
            component.analyticsTrackerProvider.get() as AnalyticsTracker, capabilities(),
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
        )
        7 -> NetworkMonitor()
        13 -> ContentCache()
        15 -> SessionRepository()
        22 -> UserRepository()
        29 -> AndroidResources(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule))
        137 -> PendingRequests()
        // The repositories from here on take their capability provider from capabilities(), which
        // goes back to the component's field on every call.
        150 -> AbnGstRepository(component.memberApiProvider.get() as MemberApi, capabilities())
        151 -> AccountIdResolver(component.authenticationProvider.get() as Authentication, preferences())
        152 -> AgrRepository(component.agrServiceProvider.get() as AgrService, capabilities())
        // AnalyticsTracker gets its own new TealiumConfigReader and AnalyticsFieldsReader on each
        // build, rather than the AnalyticsFieldsReader of id 264.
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
        // AnalyticsContext is built inline and reads analyticsTrackerProvider a second time.
        // Whether both reads give one tracker depends on how that field is wrapped.
        158 -> AppsFlyerInitializer(
            component.analyticsTrackerProvider.get() as AnalyticsTracker,
            AnalyticsContext(
                AnalyticsFieldsReader(capabilities()), SentryConfigProvider(configData()),
                component.accountIdResolverProvider.get() as AccountIdResolver,
                component.analyticsTrackerProvider.get() as AnalyticsTracker,
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
            ),
        )
        157 -> ApplicationHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule))
        // The Auth0 authentication that LogoutViewModel takes is the graph's one Authentication (135).
        159 -> component.authenticationProvider.get()
        160 -> AuthConfigReader(configData())
        // It takes the process-wide WebView cookie and web storage singletons, so every instance
        // works on the same stores.
        162 -> BrowserStorageHolder(CookieManager.getInstance(), WebStorage.getInstance())
        163 -> NotificationCapabilityProvider(capabilities())
        164 -> CommsInboxCapabilityProvider(capabilities())
        165 -> PaymentCapabilityProvider(capabilities())
        // CapabilityProvider reads the main preferences plus four named files through the overload
        // below. Android returns a SharedPreferences for a name even when no file exists yet.
        166 -> CapabilityProvider(
            preferences(), component.jsonProvider.get() as Json,
            preferences("icons"), preferences("light_colours"), preferences("night_colours"), preferences("illustrations"),
        )
        167 -> PriteRixCapabilityProvider(capabilities())
        168 -> LegacyContentCapabilityProvider(capabilities())
        // ClaimWorkflow gets a new BroadcastHelper over the application context and runs on the IO
        // dispatcher.
        169 -> ClaimWorkflow(component.memberRepositoryProvider.get() as MemberRepository, BroadcastHelper(context()),
            component.claimsRepositoryProvider.get() as ClaimsRepository, component.featureFlagStoreProvider.get() as FeatureFlagStore, DispatcherProvider.ioDispatcher())
        // The holder receives the provider itself rather than its value, so it decides when the
        // ClaimWorkflow is built.
        207 -> app.claims.setup.LazyClaimWorkflowHolder(context(), component.claimWorkflowProvider)
        208 -> app.config.KaosAccessConfigProvider(configData())
        170 -> ClaimsRepository(component.claimsApiProvider.get() as ClaimsApi, preferences(), capabilities(),
            component.authServiceProvider.get() as au.com.valdevan.domain.services.AuthService)
        171 -> CommsListFetcher(component.commsApiProvider.get() as CommsApi, capabilities())
        172 -> EndpointConfigProvider(configData())
        174 -> AppComponent.getIoScope(component)
        175 -> ExtendCoverPreferences(preferences())
        176 -> FeatureConfig(capabilities(), component.featureFlagStoreProvider.get() as FeatureFlagStore)
        177 -> FeatureFlagStore(preferences(), false)
        179 -> InstallationIdFetcher()
        180 -> NfcAvailability(context().getSystemService(Context.NFC_SERVICE) as NfcManager, context())
        // getSystemService returns null when the service is unavailable, and that null is handed
        // on as the binding's value.
        181 -> context().getSystemService(NotificationManager::class.java)
        182 -> OrderCardRepository(component.orderCardServiceProvider.get() as OrderCardService, capabilities())
        183 -> OutageAlertReader(configData())
        184 -> PaymentRepository(component.contentApiProvider.get() as ContentApi, preferences(), component.featureFlagStoreProvider.get() as FeatureFlagStore, capabilities())
        185 -> PdfPageRenderer(component.claimsRepositoryProvider.get() as ClaimsRepository)
        186 -> PolicyRepository(
            component.studentExtensionApiProvider.get() as StudentExtensionApi, component.memberApiProvider.get() as MemberApi,
            component.memberRepositoryProvider.get() as MemberRepository, capabilities(),
        )
        187 -> AddressChangeStore(preferences())
        188 -> PreferencesRepository(component.preferencesApiProvider.get() as PreferencesApi, capabilities())
        189 -> PririmexFeatureGate(component.featureFlagStoreProvider.get() as FeatureFlagStore, capabilities())
        190 -> PriteRixStore(component.jsonProvider.get() as Json, preferences())
        191 -> ProductSwitchReader(configData())
        192 -> taxdata.TaxStatementsRepository(component.memberApiProvider.get() as MemberApi, capabilities())
        211 -> app.priterix.ProductInfoRepository(component.memberApiProvider.get() as MemberApi, capabilities())
        // The resolver and the package manager are both read from the same application context.
        194 -> context().let { ResolverHolder(it.contentResolver, it.packageManager) }
        195 -> RetryConfigReader(configData())
        196 -> RewardsSessionProvider(component.rewardsApiProvider.get() as RewardsApi, component.accountIdResolverProvider.get() as AccountIdResolver, capabilities())
        197 -> imaging.ImageProcessor(context())
        198 -> BiometricManager.from(context())
        201 -> UsabillaEventQueue(context(), component.accountIdResolverProvider.get() as AccountIdResolver)
        200 -> UsabillaConfigHolder(configData())
        // MemberRepository takes fifteen arguments, among them the IO dispatcher, four service
        // proxies and PriteRixStore. Each one is fetched when this case runs.
        202 -> MemberRepository(
            DispatcherProvider.ioDispatcher(), component.handoffNonceApiProvider.get() as HandoffNonceApi,
            component.memberApiProvider.get() as MemberApi, component.productsApiProvider.get() as ProductsApi,
            component.priteRixApiProvider.get() as PriteRixApi, preferences(), component.priteRixStoreProvider.get() as PriteRixStore,
            component.authenticationProvider.get() as Authentication, component.installationIdFetcherProvider.get() as InstallationIdFetcher,
            component.jsonProvider.get() as Json, component.featureFlagStoreProvider.get() as FeatureFlagStore, capabilities(),
            component.endpointConfigProviderProvider.get() as EndpointConfigProvider, component.productSwitchReaderProvider.get() as ProductSwitchReader,
            component.accountIdResolverProvider.get() as AccountIdResolver,
        )
        203 -> AppUpdateDataSource(component.appUpdateManagerProvider.get() as AppUpdateManager)
        // Each call creates a new Play update manager over the application context.
        // AppUpdateDataSource reads it through appUpdateManagerProvider.
        204 -> AppUpdateManagerFactory.create(context())
        // As with id 181, a null from getSystemService passes through unchanged.
        209 -> context().getSystemService(SensorManager::class.java)
        205 -> app.ui.BraintreePaymentHandler(preferences(), component.androidResourcesProvider.get() as AndroidResources)
        261 -> app.benefits.header.AppDispatchers(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), DispatcherProvider.ioDispatcher())
        262 -> app.benefits.header.StoragePermissions(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule))
        // Every build creates a new Pririmex client and hands it the gate from
        // pririmexFeatureGateProvider.
        263 -> app.pririmex.PririmexInitializer(com.pririmex.digital.Pririmex(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
            component.pririmexFeatureGateProvider.get() as app.pririmex.PririmexFeatureGate)
        264 -> AnalyticsFieldsReader(capabilities())
        // ConfigDataProvider combines the main preferences, the file from debugPreferencesProvider
        // and the Json. The config readers in this switch receive it through configData().
        216 -> ConfigDataProvider(preferences(), component.debugPreferencesProvider.get() as SharedPreferences, component.jsonProvider.get() as Json)
        // The content Json with the serializer modules the graph sets into it (as the out-listed InboxCallback kind 4 does): a
        // feed section, result component or payment option of a type this version doesn't know reads as its Unknown.
        4 -> kotlinx.serialization.json.Json {
            // contentSerializer configures this builder first. The serializersModule assigned next
            // is the value the built Json ends up with, because it is set later.
            au.com.valdevan.domain.model.contentSerializer(this)
            serializersModule = kotlinx.serialization.modules.SerializersModule {
                au.com.valdevan.domain.model.GenericSectionSerializationModule.serializersModuleBuilder()(this)
                au.com.valdevan.domain.model.ResultComponentSerializationModule.serializersModuleBuilder()(this)
                au.com.valdevan.domain.model.directdebit.PaymentOptionSerializationModule.serializersModuleBuilder()(this)
            }
        }
        // ConfigApi goes through api(), so config calls follow the stored base URL like every
        // other service.
        14 -> ConfigRepository(api(app.api.ConfigApi::class.java), component.featureFlagStoreProvider.get() as FeatureFlagStore, configData(),
            component.authConfigReaderProvider.get() as AuthConfigReader, false)
        28 -> api(ContentApi::class.java)
        // This fails with ClassCastException unless the application class implements
        // BaseAppInterface.
        161 -> application() as BaseAppInterface
        // The contact-us loader and the important-info loader (id 178) each wrap a new
        // ContentLoader over their own FeedApi proxy, separate from the one built for id 213.
        173 -> app.contact.ContactUsLoader(app.remote.ContentLoader(api(app.remote.feed.FeedApi::class.java), component.authenticationProvider.get() as Authentication,
            capabilities(), component.endpointConfigProviderProvider.get() as EndpointConfigProvider))
        178 -> app.importantinfo.ImportantInfoLoader(app.remote.ContentLoader(api(app.remote.feed.FeedApi::class.java), component.authenticationProvider.get() as Authentication,
            capabilities(), component.endpointConfigProviderProvider.get() as EndpointConfigProvider))
        199 -> app.remote.SyncStore(context(), items.AccountSection.instance)
        // A separate "debug" preferences file, kept apart from "commons".
        206 -> context().getSharedPreferences("debug", Context.MODE_PRIVATE)
        212 -> api(ClaimsApi::class.java)
        266 -> api(au.com.valdevan.domain.services.AuthService::class.java)
        213 -> api(app.remote.feed.FeedApi::class.java)
        214 -> items.ContactParcel.instance
        215 -> api(app.push.PushNotificationApi::class.java)
        217 -> api(MemberApi::class.java)
        218 -> api(StudentExtensionApi::class.java)
        219 -> api(HandoffNonceApi::class.java)
        220 -> api(ProductsApi::class.java)
        221 -> api(PriteRixApi::class.java)
        222 -> api(DisclaimersApi::class.java)
        // A 10 × 1024 × 1024 = 10,485,760-byte OkHttp disk cache, kept in an "http" folder under
        // the cache directory.
        223 -> okhttp3.Cache(java.io.File(context().cacheDir, "http"), 10L * 1024 * 1024)
        // Two HealthCache instances that differ only in the name passed in, "home" or "health".
        224 -> HealthCache(context(), "home")
        225 -> HealthCache(context(), "health")
        226 -> api(AgrService::class.java)
        227 -> api(CommsApi::class.java)
        228 -> api(OrderCardService::class.java)
        229 -> api(PreferencesApi::class.java)
        230 -> api(RewardsApi::class.java)
        // Auth0Authentication gets a new JWTIdentityUtil and an EncryptedCredentialsReader rooted
        // in the application's files directory. It also gets the BaseAppInterface, whose only
        // method logs the user out after an error.
        135 -> au.com.valdevan.domain.model.Auth0Authentication(preferences(), au.com.valdevan.domain.model.JWTIdentityUtil(), component.featureFlagStoreProvider.get() as FeatureFlagStore,
            app.ui.EncryptedCredentialsReader(application(), application().filesDir), component.installationIdFetcherProvider.get() as InstallationIdFetcher,
            component.authConfigReaderProvider.get() as AuthConfigReader, component.baseAppInterfaceProvider.get() as BaseAppInterface)
        // Each helper call here, such as scope(), members() or preferences(), goes back to the
        // component's provider field. The many refreshers share one scope or repository only if
        // that field caches it.
        136 -> app.refresh.RefreshManager(scope(), component.alertRefresherProvider.get() as app.refresh.AlertRefresher,
            // The two retried fetches read the retry config from the service's injected field (CampaignBase.tail).
            app.refresh.HandoffNonceRefresher(scope(), members(), preferences()).apply { tail = component.retryConfigReaderProvider.get() },
            app.refresh.PolicyRefreshService(scope(), members(), preferences()).apply { tail = component.retryConfigReaderProvider.get() },
            priterix.PriteRixRefresher(scope(), members(), preferences()),
            app.refresh.DisclaimerRefresher(component.appDataManagerProvider.get() as AppDataManager, capabilities(), scope(), preferences()),
            app.refresh.RewardRefreshService(component.rewardsSessionProvider.get() as RewardsSessionProvider, capabilities(), scope(), preferences()),
            app.refresh.ClaimChecklistRefresher(component.claimsRepositoryProvider.get() as ClaimsRepository, capabilities(), scope(), preferences()),
            app.payment.ClientTokenRefresher(members(), capabilities(), api(app.remote.content.ClientTokenApi::class.java), preferences(), scope()),
            app.payment.PaymentRefresher(component.paymentRepositoryProvider.get() as PaymentRepository, preferences(), scope()),
            component.authenticationProvider.get() as Authentication, component.baseAppInterfaceProvider.get() as BaseAppInterface, members(),
            app.refresh.CapabilityRefresher(app.priterix.CapabilityLoader(api(app.api.CapabilityApi::class.java), component.authenticationProvider.get() as Authentication,
                capabilities(), component.endpointConfigProviderProvider.get() as EndpointConfigProvider), app.config.RefreshIntervalConfigProvider(configData()), preferences(), scope(),
                component.authenticationProvider.get() as Authentication),
            component.outageAlertReaderProvider.get() as OutageAlertReader)
        153 -> app.refresh.AlertRefresher(component.appDataManagerProvider.get() as AppDataManager, component.baseAppInterfaceProvider.get() as BaseAppInterface,
            app.config.RefreshIntervalConfigProvider(configData()), scope(), component.outageAlertReaderProvider.get() as OutageAlertReader, preferences())
        193 -> app.benefits.RemainingBenefitsRepository(api(app.benefits.BenefitsService::class.java), members())
        // The services' client: the HTTP cache that AppDataManager clears, the app's header, URL and
        // token interceptors, and the authenticator that refreshes the token on a 401.
        265 -> okhttp3.OkHttpClient.Builder().cache(component.okHttpCacheProvider.get() as okhttp3.Cache)
            .addInterceptor(app.network3.StaticHeaderInterceptor(application(), flags(), 0))
            .addInterceptor(app.network3.StaticHeaderInterceptor(application(), flags(), 1))
            .addInterceptor(app.network3.CapabilityHeaderInterceptor(capabilities(), application(), flags()))
            .addInterceptor(app.network3.AuthInterceptor(application(), component.authenticationProvider.get() as Authentication,
                component.authConfigReaderProvider.get() as AuthConfigReader, flags()))
            .authenticator(app.network3.TokenAuthenticator(component.authenticationProvider.get() as Authentication,
                component.baseAppInterfaceProvider.get() as BaseAppInterface))
            .build()
        else -> throw AssertionError(id)
    } as T

    /**
     * The module's Context. The cases use it for system services, preference files and caches,
     * while application() supplies the Application object itself.
     */
    private fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)

    private fun preferences() = component.sharedPreferencesProvider.get() as SharedPreferences

    // The capability files that the image and colour helpers read by these names.
    private fun preferences(name: String) = context().getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun configData() = component.configDataProviderProvider.get() as ConfigDataProvider

    /**
     * Like configData() and flags(), it fetches from the component's field on each call. A case
     * that calls it twice gets one object only if that field caches it.
     */
    private fun capabilities() = component.capabilityProviderProvider.get() as CapabilityProvider

    private fun application() = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)

    private fun flags() = component.featureFlagStoreProvider.get() as FeatureFlagStore

    private fun scope() = component.coroutineScopeProvider.get() as kotlinx.coroutines.CoroutineScope

    private fun members() = component.memberRepositoryProvider.get() as MemberRepository

    // The services call the full URLs of the capabilities; the base URL is the one the application
    // stores in the "commons" preferences (before its first start, the one it is about to store),
    // read at each call: the graph is built before the application stores it, and it may change.
    private fun <A> api(service: Class<A>): A {
        // Each api() call gets a new map, so each proxy keeps its own Retrofit services keyed by
        // base URL. Two calls of api(ClaimsApi) therefore build separate services.
        val built = java.util.concurrent.ConcurrentHashMap<String, A>()
        // Proxy routes every interface method to this handler, including equals, hashCode and
        // toString. For a method with no parameters, args arrives as null.
        return service.cast(java.lang.reflect.Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            val baseUrl = context().getSharedPreferences("commons", Context.MODE_PRIVATE).getString("base_url_selection", null)
                ?: context().getString(au.com.valdevan.R.string.rewards_base_url_prod)
            // Services are built lazily per URL. Switching base_url_selection to another value and
            // back reuses the first service. getOrPut on a ConcurrentHashMap may run the builder
            // twice under a race, but only one result is stored and returned.
            val api = built.getOrPut(baseUrl) {
                // Each service built here uses the client from okHttpClientProvider, with its
                // cache, interceptors and authenticator.
                AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as okhttp3.OkHttpClient)
                    .baseUrl(baseUrl).build().create(service)
            }
            try {
                // A suspend method's continuation arrives among the args, so it is forwarded
                // unchanged with the rest.
                method.invoke(api, *(args ?: emptyArray()))
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // This rethrows the exception the service method itself threw, rather than the
                // InvocationTargetException that wraps it.
                throw e.targetException
            }
        })
    }
}
