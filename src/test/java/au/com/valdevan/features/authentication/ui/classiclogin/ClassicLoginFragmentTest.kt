/*
 * Exercises the classic sign-in fragment inside AuthActivity's NavHostFragment by feeding errors
 * straight to its view model and by clicking Got it. open() builds the activity, idles the main
 * looper so navigation places the fragment, and then takes it from the host's child fragment
 * manager; every test goes through it. The sign-in test first writes a config into the graph's
 * preferences and swaps the graph's Authentication for a subclass. Both steps must happen before
 * open() so the screen's view model receives the replacement.
 */
package au.com.valdevan.features.authentication.ui.classiclogin

import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.auth.flow.FeatureFlagStore
import app.config.AuthConfigReader
import app.di.AppComponent
import app.ui.BaseState
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.JWTIdentityUtil
import au.com.valdevan.features.authentication.ui.AuthActivity
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.IdTokenExpiredException
import au.com.valdevan.features.authentication.ui.classiclogin.alvoNix.AlvoNixActivity
import dagger.internal.DoubleCheck
import java.time.Duration
import java.util.Base64
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassicLoginFragmentTest {

    /**
     * Both first() calls throw NoSuchElementException if the host is missing or its current child
     * is another fragment, so a different start destination fails here.
     */
    private fun open(): Pair<AuthActivity, ClassicLoginFragment> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        return activity to host.childFragmentManager.fragments.first { it is ClassicLoginFragment } as ClassicLoginFragment
    }

    /**
     * Reads Material's snackbar text view; the !! fail the test when no snackbar has been shown.
     */
    private fun snackbarText(fragment: ClassicLoginFragment) =
        fragment.snackbar!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()

    /** A failed Auth0 login reaches the sign-in screen as a snackbar with the error's description. */
    @Test
    fun auth0ErrorShowsItsDescription() {
        val (_, fragment) = open()
        // The exception takes a code and a description; the screen is expected to show the
        // description, not the code.
        fragment.viewModel.handleAuth0Error(AuthenticationException("a0.invalid", "Wrong email or password."))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Wrong email or password.", snackbarText(fragment))
    }

    /** An expired ID token while the device's network time is off opens the date/time setting alert. */
    @Test
    fun tokenTimeErrorWithoutNetworkTimeOpensTheDateTimeAlert() {
        val (activity, fragment) = open()
        // With auto_time at 0 the device's network time counts as off, which steers the handler to
        // the date/time alert.
        Settings.Global.putInt(activity.contentResolver, "auto_time", 0)
        // Auth0's verifier's exception for a token that expired by the device's clock (its constructor is internal).
        val expired = IdTokenExpiredException::class.java.getConstructor(Long::class.javaPrimitiveType, java.lang.Long::class.java)
            .newInstance(1L, 0L)
        // The expired-token exception is only the cause and the message is generic, so the alert
        // depends on the handler inspecting the cause.
        fragment.viewModel.handleAuth0Error(AuthenticationException("Could not verify the ID token", expired))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns; when nothing was started the safe
        // calls give null and the comparison fails.
        assertEquals(AlvoNixActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /**
     * Got it, with the config's auth settings, signs in (the graph's Authentication stands in for the browser
     * sign-in), says so in the snackbar and, after the loading hold, goes on: without a PIN yet, to the
     * fast-login setup.
     */
    @Test
    fun gotItSignsInAndGoesOn() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val prefs = component.sharedPreferences.get() as SharedPreferences
        // commit() writes synchronously, so the config is readable as soon as the activity and its
        // reader start.
        prefs.edit().putString("new-config-data-key", """{"auth":{"domain":"d","clientID":"c","redirectUri":"r",
            "audience":"a","responseType":"code","scope":"s","logoutRedirectUri":"l","maximumAllowedPinRetryAttempts":3,
            "endpoints":{"logout":"/out"},"biometricSessionExpirationTime":5},"featureToggles":{},
            "products":{"switchingPermitted":false,"endpoints":{"get_memberProducts":"/p"}},
            "capabilities":{"endpoints":{"get_capabilities":"/c"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{},"retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60}}""").commit()
        // Set only by the overridden signinUI, so it proves the click reached the sign-in call.
        var signedIn = false
        // Overrides each member that would reach storage or the network. currentToken is an
        // unsigned JWT: a header and a payload, each base64url-encoded without padding, joined by
        // dots, with a fixed third segment appended.
        val authentication = object : Authentication(JWTIdentityUtil(), prefs, component.featureFlagStore.get() as FeatureFlagStore,
            component.authConfigReader.get() as AuthConfigReader) {
            override fun clearData() {}
            // A member with a green pass only (no health identity): no product switcher to choose from.
            override val currentToken: String? = listOf("""{"alg":"none"}""", """{"https://member:identities":{"health":[],
                "greenpass":[{"accountId":"1","name":"A B","firstName":"A","lastName":"B","email":"a@b.c","mocked":false}]}}""")
                .joinToString(".", postfix = ".c2ln") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
            override val identityToken: String? = null
            override fun logoutSuccess() {}
            override fun updateAuthenticationResponse(response: Any) {}
            // Refresh and SSO throw, so any unexpected call fails the test.
            override suspend fun getSSOToken(scope: String): BaseState = throw UnsupportedOperationException()
            override suspend fun getRefreshTokenAsync(): BaseState = throw UnsupportedOperationException()
            // false keeps any error from turning into a logout during the test.
            override fun shouldLogout(exception: Exception) = false
            override suspend fun signinUI() { signedIn = true }
        }
        // DoubleCheck caches its value in the private instance field, so writing it makes every
        // later get() return this object instead of building one. It must run before open(), and
        // it throws if the provider is not a DoubleCheck.
        DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(component.authenticationProvider, authentication)

        val (activity, fragment) = open()
        // No idle comes before the asserts, so the click has to set signedIn and show the snackbar
        // synchronously.
        fragment.view!!.findViewById<TextView>(R.id.filledButton)!!.performClick()
        assertEquals(true, signedIn)
        assertEquals("All done. Your card is in your wallet.", snackbarText(fragment))

        // Advances the looper clock by 3 seconds, past the loading hold, so the delayed navigation
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // No pinCode is stored, so the next screen is the fast-login setup, and AuthActivity
        // finishes behind it.
        assertEquals(DradaRiaActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(true, activity.isFinishing)
    }
}
