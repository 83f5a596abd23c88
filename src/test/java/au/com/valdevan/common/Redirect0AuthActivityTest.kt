/*
 * Stores the Auth0 SDK flag in the "commons" shared preferences, then launches
 * Redirect0AuthActivity with a VIEW intent carrying the redirect address. The activity is expected
 * to start the SDK's AuthenticationActivity with that same URI as its data, and to finish itself.
 */
package au.com.valdevan.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.auth0.android.provider.AuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Auth0 sign-in's redirect: with the Auth0 flag on, the address goes on to the SDK's AuthenticationActivity. */
@RunWith(RobolectricTestRunner::class)
class Redirect0AuthActivityTest {

    @Test
    fun redirectIsHandedToTheAuth0Sdk() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        app.getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putBoolean("enable_auth0_sdk", true).commit()
        val redirect = Uri.parse("au.com.valdevan://auth.example.invalid/android/callback?code=abc")
        val intent = Intent(Intent.ACTION_VIEW, redirect, app, Redirect0AuthActivity::class.java)
        val activity = Robolectric.buildActivity(Redirect0AuthActivity::class.java, intent).setup().get()
        // Robolectric records started activities instead of running them; this returns the one the
        // redirect activity started.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        assertEquals(redirect, next.data)
        assertTrue(activity.isFinishing)
    }
}
