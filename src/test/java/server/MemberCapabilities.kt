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
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Until the sign-in hands back to the main screen (SignIn.home): the program started from its launcher with the
 * fund's server replacement running, the config loaded from it, then the data file's member's party and product
 * selected as the sign-in selects them and the app's own capability load run for them. The program is then started
 * from its launcher again, and its screens find their links in the capabilities.
 */
object MemberCapabilities {

    /** Turns on a feature toggle of the data file's config (before the program loads it). */
    @JvmStatic
    fun toggleOn(fund: FundServerRule, toggle: String) = fund.server.update { data ->
        val config = data.getValue("config").jsonObject
        val toggles = JsonObject(config.getValue("featureToggles").jsonObject + (toggle to JsonPrimitive(true)))
        JsonObject(data + ("config" to JsonObject(config + ("featureToggles" to toggles))))
    }

    @JvmStatic
    fun start(fund: FundServerRule): ActivityController<MainActivity> {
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
}
