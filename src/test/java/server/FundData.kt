package server

import android.os.Looper
import app.api.CapabilityApi
import app.config.AuthConfigReader
import app.config.CapabilityProvider
import app.config.ConfigValueHolder
import app.di.AppComponent
import app.priterix.CapabilityLoader
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.main.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.robolectric.Shadows.shadowOf

/** Changes to the member's data that a test makes before the program reads it, and a start with the member's capabilities and config toggles. */
object FundData {

    /**
     * For the tests that need a config toggle, which SignIn.home does not give yet: its sign-in wipes the preferences
     * (AppDataManager.resetAll), the saved toggles with them, and the main screen's resume does not load the config
     * again: AlertRefresher's job (DashboardViewModel.checkStartupState) is cancelled at once, as the app's coroutine
     * scope (AppComponent.getIoScope, a plain Job) is cancelled during the login (seen: RefreshManager.cancelAll's
     * Fe.G_2.j cancels the scope's Job itself; PolicyRefreshService's async fetch throws in CampaignBase.retryOnFailure,
     * its retry config, tail, never set in SwitchingProvider, and fails the scope). Here: the program started from its
     * launcher with the config loaded from the server, the data file's member's party and product selected as the
     * sign-in selects them, the app's own capability load run for them, then the program started again.
     */
    @JvmStatic
    fun startWithCapabilities(fund: FundServerRule): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        val first = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val config = component.authConfigReaderProvider.get() as AuthConfigReader
        fund.await("the config saved") { config.findAuth() != null }
        val authentication = component.authenticationProvider.get() as Authentication
        authentication.updateSelectedProductAndParty("10000001", "20000001")
        val api = AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as OkHttpClient)
            .baseUrl(fund.server.url).build().create(CapabilityApi::class.java)
        runBlocking {
            CapabilityLoader(api, authentication, component.capabilityProviderProvider.get() as CapabilityProvider,
                component.configValueHolderProvider.get() as ConfigValueHolder).fetchCapabilities()
        }
        first.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }


    /** Turns on a feature toggle of the data file's config (before the program loads it). */
    @JvmStatic
    fun toggleOn(fund: FundServerRule, toggle: String) = fund.server.update { data ->
        val config = data.getValue("config").jsonObject
        val toggles = JsonObject(config.getValue("featureToggles").jsonObject + (toggle to JsonPrimitive(true)))
        JsonObject(data + ("config" to JsonObject(config + ("featureToggles" to toggles))))
    }
}

/** As [FundServerRule.await], the phone's clock running a frame (16 ms) a step, so that screens lay out and draw, and timers fire. */
fun FundServerRule.awaitFrames(what: String, condition: () -> Boolean) = await(what) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    condition()
}
