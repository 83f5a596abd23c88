/*
 * Tests LogoutActivity with an auth config written to the graph's preferences before each test, so
 * the logout URL can be built from its domain and logoutRedirectUri. logOut() opens the screen and
 * posts a null status to the view model's LiveData, which marks the data wipe as done and starts
 * the identity service's logout. When a browser resolves, Auth0's AuthenticationActivity starts
 * with the logout URI. When none does, the screen reports the failure and restarts at the splash.
 */
package au.com.valdevan.features.authentication.ui.logout

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.logout.LogoutViewModel
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.splash.SplashScreen
import com.auth0.android.provider.AuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logging out clears the member's data, then logs out of the identity service (the config's Auth0 account). */
@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {

    /**
     * Runs before each test; commit() writes synchronously, so the config is present when the
     * activity reads it.
     */
    @Before
    fun authConfig() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        (component.sharedPreferences.get() as SharedPreferences).edit().putString("new-config-data-key", """{"auth":{
            "domain":"login.example.com","clientID":"c","redirectUri":"r","audience":"a","responseType":"code","scope":"s",
            "logoutRedirectUri":"app://logout","maximumAllowedPinRetryAttempts":3,"endpoints":{"logout":"/out"},
            "biometricSessionExpirationTime":5},"featureToggles":{},
            "products":{"switchingPermitted":false,"endpoints":{"get_memberProducts":"/p"}},
            "capabilities":{"endpoints":{"get_capabilities":"/c"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{},"retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60}}""").commit()
    }

    /**
     * Opens the screen and ends the data wipe: its status is what clearAllUserData posts (Robolectric has no
     * Firebase app, so the push token's removal before it fails here).
     */
    private fun logOut(): LogoutActivity {
        val activity = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        // A null value marks the wipe as finished. It is set after setup(), when the activity's
        // observer is already attached and so receives it.
        ViewModelProvider(activity)[LogoutViewModel::class.java].logoutStatusLiveData.value = null
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun logoutOpensTheIdentityServiceLogoutPage() {
        val app = RuntimeEnvironment.getApplication()
        // Any activity that handles an http VIEW intent counts as a browser; its package and name
        // are arbitrary.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)

        // nextStartedActivity returns the earliest started intent and removes it.
        val started = shadowOf(logOut()).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, started.component!!.className)
        val uri = started.getParcelableExtra<Uri>("com.auth0.android.EXTRA_AUTHORIZE_URI")!!
        // The host and path come from the config's domain plus /v2/logout, and returnTo carries
        // logoutRedirectUri unchanged.
        assertEquals("login.example.com/v2/logout", uri.host + uri.path)
        assertEquals("app://logout", uri.getQueryParameter("returnTo"))
    }

    /** Without a browser the identity service's logout fails: the screen says so and restarts through the splash. */
    @Test
    fun failedLogoutSaysSoAndRestarts() {
        val activity = logOut()
        // No browser is registered in this test, so the identity service's logout cannot start and
        // the failure path runs.
        assertEquals(SplashScreen::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertTrue(text.text.toString().startsWith("We couldn't log you out online."))
    }
}
