/*
 * Acts as the application-level Hilt component: it receives its modules through the constructor,
 * then builds one provider field per binding id, made either by m0_2.a(this, id) or by a
 * SwitchingProvider for that id wrapped in DoubleCheck or, for id 49, SingleCheck. Many bindings
 * are exposed again under other names, as @JvmField copies or as getters, so that injectors
 * reading those names reach the same provider objects. Companion methods take the component, pull
 * dependencies out of its providers with get() and casts, and build Environment,
 * ContentRepository, PushNotificationRegistrar, an IO scope and a Retrofit.Builder.
 */
package app.di

import android.content.SharedPreferences

import androidx.lifecycle.m0_2

import app.remote.content.ContentApi
import app.api.ContentRepository
import app.cache.ContentCache
import app.environment.Environment
import app.module.AnalyticsModule
import app.module.AppModule
import app.navigation.AppNavigator as AuthModule
import app.module.DispatcherModule
import app.module.FeatureModule
import app.module.StorageModule
import app.network.NetworkMonitor
import app.priterix.ConfigRepository
import app.repository.SessionRepository
import app.repository.UserRepository
import app.resource.AndroidResources as AndroidResource
import app.storage.KeyValueStore

import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Every constructor argument is positional. Four parameters share the AppModule type and two share
 * io.sentry.hints.i_2, so swapping arguments of the same type compiles and hands a module to the
 * wrong field. The authModule parameter's type is AppNavigator, imported under the alias
 * AuthModule. The implemented interfaces let Hilt ask this component for the fragment getContext
 * flag set and for retained-activity and service component builders.
 */
class AppComponent(
    @JvmField val dispatcher: DispatcherModule,
    @JvmField val applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule,
    @JvmField val storageModule: StorageModule,
    @JvmField val analyticsModule: AnalyticsModule,
    @JvmField val hintsModule: io.sentry.hints.i_2,
    @JvmField val authModule: AuthModule,
    @JvmField val featureModule: FeatureModule,
    @JvmField val appModule: AppModule,
    @JvmField val hintsModule2: io.sentry.hints.i_2,
    @JvmField val appModule2: AppModule,
    @JvmField val appModule3: AppModule,
    @JvmField val appModule4: AppModule
) : BaseApplication_GeneratedInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * Assigned during construction from this, so it always refers to the very component whose
     * fields are being read.
     */
    @JvmField val self: AppComponent = this

    // Providers, named by their switching id where the provided type is not known
    @JvmField val sharedPreferencesProvider: dagger.internal.Provider<Any> = m0_2.a(this, 0)
    /**
     * Id 4. provideRetrofitBuilder casts what this returns to kotlinx.serialization.json.Json, so
     * the binding behind id 4 must produce a Json instance or that cast throws ClassCastException.
     * The json field further down copies this reference.
     */
    @JvmField val jsonProvider: dagger.internal.Provider<Any> = m0_2.a(this, 4)
    /**
     * Declaration order and id order differ here, with id 8 declared before id 7. What a field
     * serves is fixed by the id it passes, not by its position in the list.
     */
    @JvmField val provider8: dagger.internal.Provider<Any> = m0_2.a(this, 8)
    /**
     * Id 7, which getEnvironment reads as its NetworkMonitor.
     */
    @JvmField val networkMonitorProvider: dagger.internal.Provider<Any> = m0_2.a(this, 7)
    @JvmField val provider10: dagger.internal.Provider<Any> = m0_2.a(this, 10)
    @JvmField val provider12: dagger.internal.Provider<Any> = m0_2.a(this, 12)
    @JvmField val provider11: dagger.internal.Provider<Any> = m0_2.a(this, 11)
    /**
     * Id 13, which provideContentRepository reads as its ContentCache.
     */
    @JvmField val contentCacheProvider: dagger.internal.Provider<Any> = m0_2.a(this, 13)
    /**
     * Ids 15 and 14 are read by getEnvironment as its SessionRepository and ConfigRepository
     * arguments. The casts there fail at runtime if these ids yield other types, and a null result
     * fails a cast to a non-null type as well.
     */
    @JvmField val sessionRepositoryProvider: dagger.internal.Provider<Any> = m0_2.a(this, 15)
    @JvmField val configRepositoryProvider: dagger.internal.Provider<Any> = m0_2.a(this, 14)
    @JvmField val provider16: dagger.internal.Provider<Any> = m0_2.a(this, 16)
    @JvmField val provider9: dagger.internal.Provider<Any> = m0_2.a(this, 9)
    @JvmField val provider6: dagger.internal.Provider<Any> = m0_2.a(this, 6)
    @JvmField val provider17: dagger.internal.Provider<Any> = m0_2.a(this, 17)
    @JvmField val provider18: dagger.internal.Provider<Any> = m0_2.a(this, 18)
    @JvmField val provider19: dagger.internal.Provider<Any> = m0_2.a(this, 19)
    @JvmField val provider20: dagger.internal.Provider<Any> = m0_2.a(this, 20)
    @JvmField val provider21: dagger.internal.Provider<Any> = m0_2.a(this, 21)
    @JvmField val provider23: dagger.internal.Provider<Any> = m0_2.a(this, 23)
    @JvmField val provider24: dagger.internal.Provider<Any> = m0_2.a(this, 24)
    @JvmField val provider25: dagger.internal.Provider<Any> = m0_2.a(this, 25)
    @JvmField val provider26: dagger.internal.Provider<Any> = m0_2.a(this, 26)
    /**
     * Id 22 is cast to UserRepository in provideContentRepository and also handed out unchanged by
     * the static getUserRepositoryProvider.
     */
    @JvmField val userRepositoryProvider: dagger.internal.Provider<Any> = m0_2.a(this, 22)
    @JvmField val provider27: dagger.internal.Provider<Any> = m0_2.a(this, 27)
    /**
     * Id 5 closes the first run of m0_2.a providers; the next run, starting with id 3, wraps each
     * SwitchingProvider in DoubleCheck.
     */
    @JvmField val provider5: dagger.internal.Provider<Any> = m0_2.a(this, 5)
    /**
     * From here the ids are wrapped as dagger.internal.DoubleCheck.provider(SwitchingProvider(...)) rather than m0_2.a, so
     * moving an id between the groups changes which wrapper serves it.
     */
    @JvmField val provider3: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 3))
    /**
     * Id 2 backs the KeyValueStore given to getEnvironment. DoubleCheck keeps the first instance
     * it builds, so every Environment created from one component shares a single store.
     */
    @JvmField val keyValueStoreProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 2))
    /**
     * Id 28 supplies the ContentApi for provideContentRepository, cached once per component by
     * DoubleCheck.
     */
    @JvmField val contentApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 28))
    /**
     * Id 29 is read by both language lookups in the companion, which take the locale from its
     * application's resources. The androidResources field further down copies this reference.
     */
    @JvmField val androidResourcesProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 29))
    @JvmField val provider30: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 30))
    @JvmField val provider32: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 32))
    /**
     * Ids 31, 33, 36, 44, 46, 48 and 50 from this DoubleCheck run are also returned by same-named
     * static getters in the companion.
     */
    @JvmField val provider31: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 31))
    @JvmField val provider34: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 34))
    @JvmField val provider35: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 35))
    @JvmField val provider33: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 33))
    @JvmField val provider37: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 37))
    @JvmField val provider38: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 38))
    @JvmField val provider39: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 39))
    @JvmField val provider40: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 40))
    @JvmField val provider41: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 41))
    @JvmField val provider42: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 42))
    @JvmField val provider43: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 43))
    @JvmField val provider36: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 36))
    @JvmField val provider45: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 45))
    @JvmField val provider44: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 44))
    @JvmField val provider47: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 47))
    @JvmField val provider46: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 46))
    /**
     * Id 49 alone is wrapped with dagger.internal.SingleCheck.provider instead of dagger.internal.DoubleCheck.provider; keep that wrapper if this line
     * moves.
     */
    @JvmField val provider49: dagger.internal.Provider<Any> = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 49))
    @JvmField val provider48: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 48))
    /**
     * Id 50 ends this DoubleCheck run; from id 52 onward the fields go back to m0_2.a.
     */
    @JvmField val provider50: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 50))
    @JvmField val provider52: dagger.internal.Provider<Any> = m0_2.a(this, 52)
    @JvmField val provider53: dagger.internal.Provider<Any> = m0_2.a(this, 53)
    @JvmField val provider54: dagger.internal.Provider<Any> = m0_2.a(this, 54)
    @JvmField val provider55: dagger.internal.Provider<Any> = m0_2.a(this, 55)
    /**
     * Id 51 is the one provider of this m0_2.a run that the companion hands out, through
     * getProvider51.
     */
    @JvmField val provider51: dagger.internal.Provider<Any> = m0_2.a(this, 51)
    @JvmField val provider1: dagger.internal.Provider<Any> = m0_2.a(this, 1)
    @JvmField val provider58: dagger.internal.Provider<Any> = m0_2.a(this, 58)
    @JvmField val provider59: dagger.internal.Provider<Any> = m0_2.a(this, 59)
    @JvmField val provider60: dagger.internal.Provider<Any> = m0_2.a(this, 60)
    @JvmField val provider57: dagger.internal.Provider<Any> = m0_2.a(this, 57)
    @JvmField val provider61: dagger.internal.Provider<Any> = m0_2.a(this, 61)
    @JvmField val provider62: dagger.internal.Provider<Any> = m0_2.a(this, 62)
    @JvmField val provider63: dagger.internal.Provider<Any> = m0_2.a(this, 63)
    @JvmField val provider64: dagger.internal.Provider<Any> = m0_2.a(this, 64)
    @JvmField val provider65: dagger.internal.Provider<Any> = m0_2.a(this, 65)
    @JvmField val provider66: dagger.internal.Provider<Any> = m0_2.a(this, 66)
    @JvmField val provider68: dagger.internal.Provider<Any> = m0_2.a(this, 68)
    @JvmField val provider67: dagger.internal.Provider<Any> = m0_2.a(this, 67)
    @JvmField val provider69: dagger.internal.Provider<Any> = m0_2.a(this, 69)
    @JvmField val provider72: dagger.internal.Provider<Any> = m0_2.a(this, 72)
    @JvmField val provider71: dagger.internal.Provider<Any> = m0_2.a(this, 71)
    @JvmField val provider70: dagger.internal.Provider<Any> = m0_2.a(this, 70)
    @JvmField val provider56: dagger.internal.Provider<Any> = m0_2.a(this, 56)
    @JvmField val provider75: dagger.internal.Provider<Any> = m0_2.a(this, 75)
    @JvmField val provider74: dagger.internal.Provider<Any> = m0_2.a(this, 74)
    /**
     * From id 73 through id 101 the DoubleCheck wrapper around SwitchingProvider is used again.
     */
    @JvmField val provider73: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 73))
    @JvmField val provider77: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 77))
    @JvmField val provider76: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 76))
    @JvmField val provider78: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 78))
    @JvmField val provider79: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 79))
    @JvmField val provider80: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 80))
    @JvmField val provider81: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 81))
    @JvmField val provider82: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 82))
    @JvmField val provider83: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 83))
    @JvmField val provider84: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 84))
    @JvmField val provider86: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 86))
    @JvmField val provider85: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 85))
    @JvmField val provider87: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 87))
    @JvmField val provider88: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 88))
    @JvmField val provider89: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 89))
    @JvmField val provider90: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 90))
    @JvmField val provider91: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 91))
    @JvmField val provider93: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 93))
    @JvmField val provider94: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 94))
    @JvmField val provider92: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 92))
    @JvmField val provider96: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 96))
    @JvmField val provider95: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 95))
    @JvmField val provider97: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 97))
    @JvmField val provider98: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 98))
    @JvmField val provider101: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 101))
    /**
     * Ids 99 to 124 return to m0_2.a; from id 125 on, every remaining binding is wrapped in
     * DoubleCheck.
     */
    @JvmField val provider100: dagger.internal.Provider<Any> = m0_2.a(this, 100)
    @JvmField val provider99: dagger.internal.Provider<Any> = m0_2.a(this, 99)
    @JvmField val provider102: dagger.internal.Provider<Any> = m0_2.a(this, 102)
    @JvmField val provider104: dagger.internal.Provider<Any> = m0_2.a(this, 104)
    @JvmField val provider103: dagger.internal.Provider<Any> = m0_2.a(this, 103)
    @JvmField val provider105: dagger.internal.Provider<Any> = m0_2.a(this, 105)
    @JvmField val provider106: dagger.internal.Provider<Any> = m0_2.a(this, 106)
    @JvmField val provider107: dagger.internal.Provider<Any> = m0_2.a(this, 107)
    @JvmField val provider108: dagger.internal.Provider<Any> = m0_2.a(this, 108)
    @JvmField val provider109: dagger.internal.Provider<Any> = m0_2.a(this, 109)
    @JvmField val provider110: dagger.internal.Provider<Any> = m0_2.a(this, 110)
    @JvmField val provider111: dagger.internal.Provider<Any> = m0_2.a(this, 111)
    @JvmField val provider113: dagger.internal.Provider<Any> = m0_2.a(this, 113)
    @JvmField val provider112: dagger.internal.Provider<Any> = m0_2.a(this, 112)
    @JvmField val provider114: dagger.internal.Provider<Any> = m0_2.a(this, 114)
    @JvmField val provider116: dagger.internal.Provider<Any> = m0_2.a(this, 116)
    @JvmField val provider115: dagger.internal.Provider<Any> = m0_2.a(this, 115)
    @JvmField val provider117: dagger.internal.Provider<Any> = m0_2.a(this, 117)
    @JvmField val provider119: dagger.internal.Provider<Any> = m0_2.a(this, 119)
    @JvmField val provider118: dagger.internal.Provider<Any> = m0_2.a(this, 118)
    @JvmField val provider120: dagger.internal.Provider<Any> = m0_2.a(this, 120)
    @JvmField val provider122: dagger.internal.Provider<Any> = m0_2.a(this, 122)
    @JvmField val provider123: dagger.internal.Provider<Any> = m0_2.a(this, 123)
    @JvmField val provider121: dagger.internal.Provider<Any> = m0_2.a(this, 121)
    @JvmField val provider124: dagger.internal.Provider<Any> = m0_2.a(this, 124)
    @JvmField val provider125: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 125))
    @JvmField val provider126: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 126))
    @JvmField val provider127: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 127))
    @JvmField val provider129: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 129))
    @JvmField val provider128: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 128))
    @JvmField val provider130: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 130))
    @JvmField val provider131: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 131))
    @JvmField val provider133: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 133))
    @JvmField val provider132: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 132))
    // The bindings BaseApplication and the members injectors read by name; the first commit does not show their ids.
    @JvmField val appDataManagerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 134))
    /**
     * Id 135, copied into the authentication field further down, so both names reach the same
     * cached instance.
     */
    @JvmField val authenticationProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 135))
    @JvmField val refreshManagerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 136))
    /**
     * Id 137. The pendingRequests field further down copies this reference.
     */
    @JvmField val pendingRequestsProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 137))
    // The AppsFlyer initializer binding, which BaseApplication reads under this name.
    val trackingToolsInitializerProvider: dagger.internal.Provider<Any> get() = appsFlyerInitializerProvider
    // The bindings ComponentProvider2 and the members injectors read by name; the first commit does not show their ids.
    @JvmField val abnGstRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 150))
    @JvmField val accountIdResolverProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 151))
    @JvmField val agrRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 152))
    @JvmField val alertRefresherProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 153))
    @JvmField val analyticsTrackerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 154))
    /**
     * Ids 261 and 262 sit among the ids in the 150s in declaration order. Again, only the id
     * number decides what is served.
     */
    @JvmField val dispatchersProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 261))
    @JvmField val storagePermissionsProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 262))
    @JvmField val appHopsReaderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 155))
    @JvmField val appUpdateCoordinatorProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 156))
    @JvmField val applicationHolderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 157))
    /**
     * Id 158 is reachable under three names: this field, the trackingToolsInitializerProvider
     * getter above and the appsFlyerInitializer getter below. All of them return this one provider
     * object, so there is one initializer instance per component. The getter above can precede
     * this field only because it reads the field on each call. Called during construction before
     * this line had run, it would still see null.
     */
    @JvmField val appsFlyerInitializerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 158))
    @JvmField val auth0AuthenticationProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 159))
    @JvmField val authConfigReaderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 160))
    @JvmField val baseAppInterfaceProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 161))
    @JvmField val browserStorageHolderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 162))
    /**
     * Id 163 is also exposed as the notificationCapabilityProvider getter and as the
     * capabilityCacheHelper field.
     */
    @JvmField val notificationCapabilityProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 163))
    @JvmField val commsInboxCapabilityProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 164))
    @JvmField val paymentCapabilityProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 165))
    /**
     * Id 166 is cast to app.config.CapabilityProvider in provideLanguageSettings and copied into
     * the capabilityProvider field.
     */
    @JvmField val capabilityProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 166))
    @JvmField val priteRixCapabilityProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 167))
    @JvmField val legacyContentCapabilityProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 168))
    @JvmField val claimWorkflowProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 169))
    @JvmField val claimsRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 170))
    @JvmField val commsListFetcherProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 171))
    @JvmField val endpointConfigProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 172))
    @JvmField val contactUsLoaderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 173))
    @JvmField val coroutineScopeProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 174))
    @JvmField val extendCoverPreferencesProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 175))
    @JvmField val featureConfigProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 176))
    @JvmField val featureFlagStoreProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 177))
    @JvmField val importantInfoLoaderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 178))
    /**
     * Id 179 supplies the InstallationIdFetcher for provideLanguageSettings.
     */
    @JvmField val installationIdFetcherProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 179))
    @JvmField val nfcAvailabilityProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 180))
    @JvmField val notificationManagerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 181))
    @JvmField val orderCardRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 182))
    @JvmField val outageAlertReaderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 183))
    @JvmField val paymentRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 184))
    @JvmField val pdfPageRendererProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 185))
    @JvmField val policyRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 186))
    @JvmField val addressChangeStoreProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 187))
    @JvmField val preferencesRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 188))
    @JvmField val pririmexFeatureGateProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 189))
    @JvmField val priteRixStoreProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 190))
    @JvmField val productSwitchReaderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 191))
    @JvmField val ralteFenRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 192))
    @JvmField val remainingBenefitsRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 193))
    @JvmField val resolverHolderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 194))
    @JvmField val retryConfigReaderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 195))
    @JvmField val rewardsSessionProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 196))
    @JvmField val scanProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 197))
    @JvmField val sessionProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 198))
    @JvmField val syncStoreProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 199))
    @JvmField val usabillaConfigHolderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 200))
    @JvmField val usabillaEventQueueProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 201))
    /**
     * Id 202 is published under two more names, the userContactDataRepository getter and the
     * memberRepository field. Both lead to this one provider and its single cached instance.
     */
    @JvmField val memberRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 202))
    @JvmField val appUpdateDataSourceProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 203))
    @JvmField val appUpdateManagerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 204))
    @JvmField val braintreePaymentHandlerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 205))
    @JvmField val debugPreferencesProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 206))
    @JvmField val lazyClaimWorkflowHolderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 207))
    @JvmField val kaosAccessConfigProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 208))
    @JvmField val sensorManagerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 209))
    @JvmField val eventLoggerProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 210))
    @JvmField val productInfoRepositoryProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 211))
    /**
     * Id 212 is also returned by the claimsApi getter, and id 213 on the next line by the
     * studentExtensionService getter.
     */
    @JvmField val claimsApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 212))
    // The older services' interface (AuthService): ClaimsRepository's claims history call.
    @JvmField val authServiceProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 266))
    @JvmField val studentExtensionServiceProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 213))
    /**
     * Id 214 is also copied into the contactParcel field, so that name yields this provider's
     * cached instance.
     */
    @JvmField val auth0Provider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 214))
    /**
     * Id 215 is cast to app.push.PushNotificationApi in provideLanguageSettings.
     */
    @JvmField val pushNotificationApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 215))
    @JvmField val configDataProviderProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 216))
    @JvmField val memberApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 217))
    @JvmField val studentExtensionApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 218))
    @JvmField val handoffNonceApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 219))
    @JvmField val productsApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 220))
    @JvmField val priteRixApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 221))
    @JvmField val disclaimersApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 222))
    @JvmField val okHttpCacheProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 223))
    /**
     * The home and health caches, ids 224 and 225, are also reachable through the homeCache and
     * healthCache getters.
     */
    @JvmField val homeCacheProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 224))
    @JvmField val healthCacheProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 225))
    @JvmField val agrServiceProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 226))
    @JvmField val commsApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 227))
    @JvmField val orderCardServiceProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 228))
    @JvmField val preferencesApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 229))
    @JvmField val rewardsApiProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 230))
    // The one OkHttp client of the Retrofit services (SwitchingProvider.api).
    @JvmField val okHttpClientProvider: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 265))

    // ComponentProvider2 reads these bindings without the Provider suffix; each hands back the one field above.
    val abnGstRepository: dagger.internal.Provider<Any> get() = abnGstRepositoryProvider
    val accountIdResolver: dagger.internal.Provider<Any> get() = accountIdResolverProvider
    val agrRepository: dagger.internal.Provider<Any> get() = agrRepositoryProvider
    val alertRefresher: dagger.internal.Provider<Any> get() = alertRefresherProvider
    @JvmField val analyticsTracker: dagger.internal.Provider<Any> = analyticsTrackerProvider
    // The account menu's injector (InjectableFragment) reads these three.
    @JvmField val pririmexInitializer: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 263))
    @JvmField val analyticsReader: dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 264))
    /**
     * A construction-time copy of pendingRequestsProvider, so it is the same object, with the same
     * cached instance.
     */
    @JvmField val pendingRequests: dagger.internal.Provider<Any> = pendingRequestsProvider
    val appHopsReader: dagger.internal.Provider<Any> get() = appHopsReaderProvider
    val appUpdateCoordinator: dagger.internal.Provider<Any> get() = appUpdateCoordinatorProvider
    val applicationHolder: dagger.internal.Provider<Any> get() = applicationHolderProvider
    val appsFlyerInitializer: dagger.internal.Provider<Any> get() = appsFlyerInitializerProvider
    val auth0Authentication: dagger.internal.Provider<Any> get() = auth0AuthenticationProvider
    @JvmField val authConfigReader: dagger.internal.Provider<Any> = authConfigReaderProvider
    val baseAppInterface: dagger.internal.Provider<Any> get() = baseAppInterfaceProvider
    val browserStorageHolder: dagger.internal.Provider<Any> get() = browserStorageHolderProvider
    val notificationCapabilityProvider: dagger.internal.Provider<Any> get() = notificationCapabilityProviderProvider
    val commsInboxCapabilityProvider: dagger.internal.Provider<Any> get() = commsInboxCapabilityProviderProvider
    val paymentCapabilityProvider: dagger.internal.Provider<Any> get() = paymentCapabilityProviderProvider
    val priteRixCapabilityProvider: dagger.internal.Provider<Any> get() = priteRixCapabilityProviderProvider
    val legacyContentCapabilityProvider: dagger.internal.Provider<Any> get() = legacyContentCapabilityProviderProvider
    val claimWorkflow: dagger.internal.Provider<Any> get() = claimWorkflowProvider
    val claimsRepository: dagger.internal.Provider<Any> get() = claimsRepositoryProvider
    val commsListFetcher: dagger.internal.Provider<Any> get() = commsListFetcherProvider
    val endpointConfigProvider: dagger.internal.Provider<Any> get() = endpointConfigProviderProvider
    val contactUsLoader: dagger.internal.Provider<Any> get() = contactUsLoaderProvider
    val coroutineScope: dagger.internal.Provider<Any> get() = coroutineScopeProvider
    @JvmField val extendCoverPreferences: dagger.internal.Provider<Any> = extendCoverPreferencesProvider
    val featureConfig: dagger.internal.Provider<Any> get() = featureConfigProvider
    @JvmField val featureFlagStore: dagger.internal.Provider<Any> = featureFlagStoreProvider
    val importantInfoLoader: dagger.internal.Provider<Any> get() = importantInfoLoaderProvider
    val installationIdFetcher: dagger.internal.Provider<Any> get() = installationIdFetcherProvider
    @JvmField val nfcAvailability: dagger.internal.Provider<Any> = nfcAvailabilityProvider
    val notificationManager: dagger.internal.Provider<Any> get() = notificationManagerProvider
    val orderCardRepository: dagger.internal.Provider<Any> get() = orderCardRepositoryProvider
    val outageAlertReader: dagger.internal.Provider<Any> get() = outageAlertReaderProvider
    val paymentRepository: dagger.internal.Provider<Any> get() = paymentRepositoryProvider
    val pdfPageRenderer: dagger.internal.Provider<Any> get() = pdfPageRendererProvider
    val policyRepository: dagger.internal.Provider<Any> get() = policyRepositoryProvider
    val addressChangeStore: dagger.internal.Provider<Any> get() = addressChangeStoreProvider
    val preferencesRepository: dagger.internal.Provider<Any> get() = preferencesRepositoryProvider
    val pririmexFeatureGate: dagger.internal.Provider<Any> get() = pririmexFeatureGateProvider
    @JvmField val priteRixStore: dagger.internal.Provider<Any> = priteRixStoreProvider
    val productSwitchReader: dagger.internal.Provider<Any> get() = productSwitchReaderProvider
    val ralteFenRepository: dagger.internal.Provider<Any> get() = ralteFenRepositoryProvider
    val remainingBenefitsRepository: dagger.internal.Provider<Any> get() = remainingBenefitsRepositoryProvider
    val resolverHolder: dagger.internal.Provider<Any> get() = resolverHolderProvider
    val retryConfigReader: dagger.internal.Provider<Any> get() = retryConfigReaderProvider
    val syncStore: dagger.internal.Provider<Any> get() = syncStoreProvider
    val usabillaConfigHolder: dagger.internal.Provider<Any> get() = usabillaConfigHolderProvider
    val usabillaEventQueue: dagger.internal.Provider<Any> get() = usabillaEventQueueProvider
    /**
     * These four copies capture id 166, id 29, id 134 and id 135 once, when the component is
     * built. Each is the same object as its source field.
     */
    @JvmField val capabilityProvider: dagger.internal.Provider<Any> = capabilityProviderProvider
    @JvmField val androidResources: dagger.internal.Provider<Any> = androidResourcesProvider
    @JvmField val appDataManager: dagger.internal.Provider<Any> = appDataManagerProvider
    @JvmField val authentication: dagger.internal.Provider<Any> = authenticationProvider
    val refreshManager: dagger.internal.Provider<Any> get() = refreshManagerProvider
    /**
     * The sharedPreferences getter and the preferences field below both return the id 0 provider,
     * which the companion casts to SharedPreferences.
     */
    val sharedPreferences: dagger.internal.Provider<Any> get() = sharedPreferencesProvider
    /**
     * A copy of the id 4 provider, whose result provideRetrofitBuilder uses as its Json.
     */
    @JvmField val json: dagger.internal.Provider<Any> = jsonProvider
    /**
     * Another name for id 202, the same provider as memberRepositoryProvider and the
     * memberRepository field.
     */
    val userContactDataRepository: dagger.internal.Provider<Any> get() = memberRepositoryProvider
    val claimsApi: dagger.internal.Provider<Any> get() = claimsApiProvider
    val studentExtensionService: dagger.internal.Provider<Any> get() = studentExtensionServiceProvider
    val homeCache: dagger.internal.Provider<Any> get() = homeCacheProvider
    val healthCache: dagger.internal.Provider<Any> get() = healthCacheProvider
    // The app.inject activity injector reads these bindings as fields, under its own names.
    @JvmField val appUpdateDataSource: dagger.internal.Provider<Any> = appUpdateDataSourceProvider
    @JvmField val appUpdateManager: dagger.internal.Provider<Any> = appUpdateManagerProvider
    @JvmField val lazyClaimWorkflowHolder: dagger.internal.Provider<Any> = lazyClaimWorkflowHolderProvider
    @JvmField val sensorManager: dagger.internal.Provider<Any> = sensorManagerProvider
    @JvmField val memberRepository: dagger.internal.Provider<Any> = memberRepositoryProvider
    /**
     * These copies are renamed. preferences points at the id 0 provider, appInterface at id 161,
     * contactParcel at id 214 and capabilityCacheHelper at id 163. Renaming a field here changes
     * the name under which the activity injector finds that binding.
     */
    @JvmField val preferences: dagger.internal.Provider<Any> = sharedPreferencesProvider
    @JvmField val appInterface: dagger.internal.Provider<Any> = baseAppInterfaceProvider
    @JvmField val contactParcel: dagger.internal.Provider<Any> = auth0Provider
    @JvmField val capabilityCacheHelper: dagger.internal.Provider<Any> = notificationCapabilityProviderProvider
    // HiltProductInfoFragment reads the analytics tracker under this name.
    @JvmField val analyticsProvider: dagger.internal.Provider<Any> = analyticsTrackerProvider

    /**
     * An empty set contributes no value for this flag, which leaves the fragment getContext
     * behaviour to Hilt's own default.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call makes a new builder, passing this component to it.
     */
    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder = ScopeComponentBuilder(this)

    /**
     * Like the retained builder, a fresh service component builder is created on every call, with
     * this component passed in.
     */
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder = ServiceComponentImpl.Builder(this)

    companion object {
        // The static getters return the Provider object stored in the field, not a new one. For
        // the DoubleCheck-backed ids, callers therefore share the instance the component has
        // already cached.
        @JvmStatic
        fun getProvider51(component: AppComponent): dagger.internal.Provider<Any> = component.provider51

        // Returns the ApplicationContextModule passed to the constructor; the DispatcherModule is
        // held in the dispatcher field.
        @JvmStatic
        fun getDispatcherProvider(component: AppComponent): dagger.hilt.android.internal.modules.ApplicationContextModule = component.applicationContextModule

        // Hands out the id 22 provider that provideContentRepository also reads.
        @JvmStatic
        fun getUserRepositoryProvider(component: AppComponent): dagger.internal.Provider<Any> = component.userRepositoryProvider

        @JvmStatic
        fun getProvider46(component: AppComponent): dagger.internal.Provider<Any> = component.provider46

        @JvmStatic
        fun getProvider44(component: AppComponent): dagger.internal.Provider<Any> = component.provider44

        @JvmStatic
        fun getProvider31(component: AppComponent): dagger.internal.Provider<Any> = component.provider31

        @JvmStatic
        fun getProvider48(component: AppComponent): dagger.internal.Provider<Any> = component.provider48

        @JvmStatic
        fun getProvider50(component: AppComponent): dagger.internal.Provider<Any> = component.provider50

        @JvmStatic
        fun getProvider33(component: AppComponent): dagger.internal.Provider<Any> = component.provider33

        @JvmStatic
        fun getProvider36(component: AppComponent): dagger.internal.Provider<Any> = component.provider36

        // Builds a new Environment on every call from four providers. Id 2 is cached by
        // DoubleCheck, so every Environment from one component shares its KeyValueStore. The other
        // three arguments come from m0_2.a providers.
        @JvmStatic
        fun getEnvironment(component: AppComponent): Environment {
            // The last argument compares the literal "release" with "debug" ignoring case. That
            // comparison is false, so every Environment built here gets false in that position.
            return Environment(
                component.keyValueStoreProvider.get() as KeyValueStore,
                component.networkMonitorProvider.get() as NetworkMonitor,
                component.sessionRepositoryProvider.get() as SessionRepository,
                component.configRepositoryProvider.get() as ConfigRepository,
                "release".equals("debug", true)
            )
        }

        // Each call passes Dispatchers.IO to Fe.G_2.b and returns its result. provideIoScope below
        // is another name for this method.
        @JvmStatic
        fun getIoScope(component: AppComponent): kotlinx.coroutines.CoroutineScope {
            // Uses kotlinx.coroutines.Dispatchers.IO rather than the dispatcher module held by the component.
            val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
            return Fe.G_2.b(ioDispatcher)
        }

        // The app.inject activity injector asks for the IO scope under this name.
        @JvmStatic
        fun provideIoScope(component: AppComponent): kotlinx.coroutines.CoroutineScope = getIoScope(component)

        // Pulls five dependencies out of the component's providers, casts each to the type the
        // ContentRepository constructor takes, then adds the device language. A provider that
        // yields another type makes the matching cast throw. A new ContentRepository is returned
        // on each call, while the DoubleCheck-backed ContentApi and AndroidResources instances are
        // shared among them.
        @JvmStatic
        fun provideContentRepository(component: AppComponent): ContentRepository {
            val contentApi = component.contentApiProvider.get() as ContentApi
            val contentCache = component.contentCacheProvider.get() as ContentCache
            val userRepository = component.userRepositoryProvider.get() as UserRepository
            val preferences = component.sharedPreferencesProvider.get() as SharedPreferences
            val androidResource = component.androidResourcesProvider.get() as AndroidResource
            // The configuration comes from the application's resources and is read at call time.
            // The language therefore reflects the app-wide locale when this method runs, not when
            // the component was built.
            val configuration = androidResource.application.resources.configuration
            // First locale of the current configuration, "null" when there is none
            val locale: Any? = androidx.core.os.ConfigurationCompat.getLocales(configuration).get(0)
            // Locale.toString joins language and country with an underscore. A device set to
            // English (Australia) yields "en_AU", and a locale with only a language yields "en".
            val language = locale.toString()
            // The arguments are passed positionally in constructor order: api, cache, user
            // repository, preferences, language string.
            return ContentRepository(contentApi, contentCache, userRepository, preferences, language)
        }

        // Built on every call, with the device language read as provideContentRepository reads it.
        @JvmStatic
        fun provideLanguageSettings(component: AppComponent): app.push.PushNotificationRegistrar {
            // Reads the same id 29 AndroidResources provider as provideContentRepository.
            val androidResource = component.androidResourcesProvider.get() as AndroidResource
            val locale: Any? = androidx.core.os.ConfigurationCompat.getLocales(androidResource.application.resources.configuration).get(0)
            // Each of the four providers is cast to the constructor's parameter type. The language
            // string is a snapshot taken at this call, so a later locale change is seen only by a
            // registrar built after it.
            return app.push.PushNotificationRegistrar(
                component.pushNotificationApiProvider.get() as app.push.PushNotificationApi,
                component.installationIdFetcherProvider.get() as app.benefits.header.InstallationIdFetcher,
                component.capabilityProviderProvider.get() as app.config.CapabilityProvider,
                component.sharedPreferencesProvider.get() as SharedPreferences,
                locale.toString(),
            )
        }

        // Returns a new, partly configured Retrofit.Builder on each call. It adds one call adapter
        // factory and the kotlinx JSON converter but sets no base URL or client. Callers must
        // supply a base URL before build(), which Retrofit otherwise rejects with
        // IllegalStateException.
        @JvmStatic
        fun provideRetrofitBuilder(component: AppComponent): retrofit2.Retrofit.Builder {
            // The id 4 binding supplies the Json configuration the converter uses. Its settings,
            // such as how unknown keys are treated, apply to every body this builder encodes or
            // decodes.
            val json = component.jsonProvider.get() as kotlinx.serialization.json.Json
            val builder = retrofit2.Retrofit.Builder()
            val callAdapterFactory = Jf.j_2(1)
            // callAdapterFactories() returns the builder's own modifiable list, so adding to it
            // registers the factory. Retrofit consults factories in list order, so any factory a
            // caller adds later is tried after this one.
            builder.callAdapterFactories().add(callAdapterFactory)
            // The Content-Type attached to request bodies the converter writes.
            val contentType: okhttp3.MediaType = "application/json".toMediaType()
            // asConverterFactory comes from the Retrofit kotlinx.serialization converter. It
            // encodes request bodies and decodes responses with the given Json.
            val converterFactory = json.asConverterFactory(contentType)
            // This uses the same modifiable-list pattern as the call adapters. Retrofit uses the
            // first factory that returns a converter for a type, so converters a caller adds
            // afterwards are reached only for types this one declines.
            builder.converterFactories().add(converterFactory)
            return builder
        }
    }
}
