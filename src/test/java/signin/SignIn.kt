package signin

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.auth.flow.FeatureFlagStore
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment
import au.com.valdevan.features.main.MainActivity
import com.google.gson.JsonParser
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * How a test signs in, as a member would: the program started from its launcher activity (MainActivity),
 * the sign-in screen's "Got it", the browser's part against the sign-in stand-in ([SignInServer]), then
 * the auth screen's own steps until it hands back to the main screen.
 */
object SignIn {

    /** A member with one health identity, as the fund server's data file gives one. */
    val member = SignInServer.Member("10000001", "Alex Citizen", "alex.citizen@example.com", JsonParser.parseString(
        """{"health":[{"policyNumber":"20000001","contactId":"10000001","brand":"valdevan","healthPolicyId":"20000001",
        "mocked":false,"isSuspended":false}],"greenpass":[],"partyId":"10000001"}""").asJsonObject)

    /** Starts the sign-in stand-in for [member] and readies the phone for it. */
    fun start(member: SignInServer.Member = this.member): SignInServer =
        SignInServer(member).start().also { Phone.prepare(it.rootCertificate) }

    val component: AppComponent
        get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    val authentication: Authentication
        get() = component.authenticationProvider.get() as Authentication

    /**
     * The config's auth block (clientID, domain, redirect URIs) and the Auth0 toggle, as the config load
     * stores them, with [domain] the stand-in's.
     */
    fun configure(domain: String) {
        val prefs = component.sharedPreferences.get() as SharedPreferences
        prefs.edit().putString("new-config-data-key", """{"auth":{"domain":"$domain","clientID":"member-app",
            "redirectUri":"au.com.valdevan://login/callback","audience":"https://api-gateway.insurer.example",
            "responseType":"code","scope":"openid profile email offline_access",
            "logoutRedirectUri":"au.com.valdevan://logout/callback","maximumAllowedPinRetryAttempts":3,
            "endpoints":{"logout":"https://$domain/v2/logout"},"biometricSessionExpirationTime":300},
            "featureToggles":{"enableAuth0SDK":true},
            "products":{"switchingPermitted":true,"endpoints":{"get_memberProducts":"/p"}},
            "capabilities":{"endpoints":{"get_capabilities":"/c"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{},"retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60}}""").commit()
        (component.featureFlagStore.get() as FeatureFlagStore).sharedPreferences.edit().putBoolean("enable_auth0_sdk", true).commit()
    }

    /** The program from its launcher activity, up to the sign-in screen that it opens (the auth activity). */
    fun launch(): Pair<ActivityController<MainActivity>, ActivityController<AuthActivity>> {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val start = Phone.nextStarted("the sign-in screen") { it.component?.className == AuthActivity::class.java.name }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, start).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return main to auth
    }

    fun loginScreen(auth: AuthActivity): ClassicLoginFragment {
        val host = auth.supportFragmentManager.fragments.first { it is NavHostFragment }
        return host.childFragmentManager.fragments.first { it is ClassicLoginFragment } as ClassicLoginFragment
    }

    /** "Got it" on the sign-in notice, then the browser's part ([approve]d or cancelled). */
    fun gotIt(auth: AuthActivity, approve: Boolean = true) {
        loginScreen(auth).view!!.findViewById<TextView>(R.id.filledButton)!!.performClick()
        Phone.browse(approve)
    }

    /**
     * Signs in from the launcher activity: "Got it", the browser's part, and the sign-in screen's hold; it
     * returns the main activity and the auth activity once the member's tokens are stored.
     */
    fun signIn(): Pair<ActivityController<MainActivity>, ActivityController<AuthActivity>> {
        val (main, auth) = launch()
        gotIt(auth.get())
        Phone.idleUntil("the member's tokens") { authentication.hasAccessToken }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return main to auth
    }

    /** Hands a finished auth activity's result back to the main activity that started it for one. */
    fun handBack(main: ActivityController<MainActivity>, auth: ActivityController<AuthActivity>, start: Intent) {
        val shadow = shadowOf(auth.get())
        shadowOf(main.get()).receiveResult(start, shadow.resultCode, shadow.resultIntent)
    }

    fun text(activity: Activity): String {
        val out = StringBuilder()
        fun collect(view: android.view.View) {
            if (view.visibility != android.view.View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) out.append(view.text).append('\n')
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return out.toString()
    }
}
