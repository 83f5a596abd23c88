package app.refresh

import app.config.AuthConfigReader
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ConfigPart
import server.FundServerRule

/** The config load (AlertRefresher's fetch: AppDataManager.initApiDiscovery) from the start, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class ConfigLoadTest {

    @get:Rule val fund = FundServerRule().apply { authDomain = "signin.test" }

    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** The launcher's start loads the config and saves it, so the sign-in screen finds its auth block. */
    @Test
    fun startLoadsTheConfig() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val reader = (app.generatedComponent() as AppComponent).authConfigReaderProvider.get() as AuthConfigReader
        fund.await("the config saved") { reader.findAuth() != null }
        assertEquals("GET", fund.server.calls(ConfigPart.PATH).first().method)
        assertEquals("member-app", reader.findAuth()!!.clientID)
        assertEquals("signin.test", reader.findAuth()!!.domain)
    }
}
