/*
 * Writes a config JSON whose alert level is allServicesOutage into the app's injected
 * SharedPreferences before MainActivity is built. It then collects every activity the main screen
 * starts and checks that the error screen is among them.
 */
package au.com.valdevan.features.main

import android.content.SharedPreferences
import android.os.Looper
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.app.AppErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An all-services outage in the stored config shows the outage screen over the main screen as it starts. */
@RunWith(RobolectricTestRunner::class)
class OutageAlertTest {

    @Test
    fun allServicesOutageOpensTheOutageScreen() {
        // commit() writes synchronously, so the config is stored before the activity reads it.
        // Only the notifications alert matters to the assertion; the other sections complete the
        // config object.
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        (component.sharedPreferences.get() as SharedPreferences).edit().putString("new-config-data-key", """{"auth":{"domain":"d",
            "clientID":"c","redirectUri":"r","audience":"a","responseType":"code","scope":"s","logoutRedirectUri":"l",
            "maximumAllowedPinRetryAttempts":3,"endpoints":{"logout":"/out"},"biometricSessionExpirationTime":5},"featureToggles":{},
            "products":{"switchingPermitted":false,"endpoints":{"get_memberProducts":"p"}},
            "capabilities":{"endpoints":{"get_capabilities":"c"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{"alert":{"title":"We are down","details":"Back soon","level":"allServicesOutage"}},
            "retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60}}""").commit()

        // The default intent starts MainActivity directly, with no sign-in step.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work posted during start, so any start it triggers is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the queue until it returns null, collecting every start; intents without a
        // component give null.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

        // Membership rather than position, since other activities may start first.
        assertEquals(true, AppErrorActivity::class.java.name in started)
    }
}
