package app.refresh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AuthConfigReader
import app.di.AppComponent
import app.profile.AppServices
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.splash.SplashScreen
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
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

    /**
     * A config that the server can't give (its data holds none: 503) fails the splash's init sequence, as
     * after a logout: the app's error dialog, whose retry loads it again.
     */
    @Test
    fun failedLoadShowsTheSplashError() {
        fund.server.update { JsonObject(it - "config") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robolectric.buildActivity(SplashScreen::class.java, AppServices.createSplashIntent(main, false, 0)).setup()
        fund.await("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = StringBuilder().also { texts(ShadowDialog.getLatestDialog().window!!.decorView, it) }.toString()
        assertTrue(shown, shown.contains("Sign in failed") && shown.contains("Try again"))
        assertTrue(fund.server.calls(ConfigPart.PATH).isNotEmpty())
    }

    private fun texts(view: View, out: StringBuilder) {
        if (view is TextView) out.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }
}
