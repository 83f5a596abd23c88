/*
 * Builds the app component by hand, then a credit check view model from a payment repository, a
 * member repository and the feature flags. It runs creditCheck on the view model and reads the
 * outcome. With payments enabled and no stored flag, the view model is ready and shows the
 * no-benefits direct credit title without navigating. Once userHasSelriNia is stored as true, the
 * same check emits NavigateToNewClaim.
 */
package app.claim

import android.content.SharedPreferences
import android.os.Looper
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.benefits.header.LoadState
import app.di.AppComponent
import app.module.AnalyticsModule
import app.module.AppModule
import app.navigation.AppNavigator
import app.module.DispatcherModule
import app.module.FeatureModule
import app.module.StorageModule
import app.priterix.MemberRepository
import app.remote.content.ContentApi
import app.remote.content.PaymentRepository
import app.config.CapabilityProvider
import app.resource.AndroidResources
import au.com.valdevan.R
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Before a new claim: with no bank account on file the member is asked for one; with one stored, the claim opens. */
@RunWith(RobolectricTestRunner::class)
class CreditCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = AppComponent(
        DispatcherModule(), ApplicationContextModule(app), StorageModule(), AnalyticsModule(),
        io.sentry.hints.i_2(5), AppNavigator(19), FeatureModule(), AppModule(), io.sentry.hints.i_2(4),
        AppModule(), AppModule(), AppModule()
    )

    private val prefs = component.sharedPreferencesProvider.get() as SharedPreferences
    private val flags = component.featureFlagStore.get() as FeatureFlagStore
    // The content API is not reached: with no capabilities stored, the bank account lookup has no endpoint
    private val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentApi::class.java)) { _, _, _ -> error("no call") } as ContentApi

    /**
     * Every preference role of the provider uses the same file, which holds no capabilities.
     */
    private val capabilities = CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs)
    // Of the member repository the check reads only the capabilities
    private val members = (sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe)
        .allocateInstance(MemberRepository::class.java).also {
            MemberRepository::class.java.getDeclaredField("capabilityProvider").apply { isAccessible = true }.set(it, capabilities)
        } as MemberRepository

    /**
     * Each call builds a fresh view model, runs creditCheck to completion and then idles the main
     * looper, so posted values are set before they are read.
     */
    private fun checked() = CreditCheckViewModel(
        PaymentRepository(api, prefs, flags, capabilities), members, flags, component.androidResources.get() as AndroidResources
    ).also { runBlocking { creditCheck(it) }; shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun noBankAccountAsksForOneAndAStoredOneOpensTheClaim() {
        // Payments are turned on through the flag's own preference key.
        prefs.edit().putBoolean(FeatureFlag.ENABLE_PAYMENTS.sharedPrefKey, true).commit()

        val asked = checked()
        assertEquals(LoadState.READY, asked.loadingState.value)
        assertEquals(app.getString(R.string.direct_credit_title_no_benefits), asked.resultScreenData.value?.content?.title)
        assertNull(asked.navigationEvent.value)

        // Storing this flag is the only change between the two checks.
        prefs.edit().putBoolean("userHasSelriNia", true).commit()
        assertSame(NavigateToNewClaim.INSTANCE, checked().navigationEvent.value)
    }
}
