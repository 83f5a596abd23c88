package au.com.valdevan.features.authentication

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ResultDataBinding
import au.com.valdevan.common.LogoutRedirectOAuthActivity
import au.com.valdevan.features.authentication.ui.logout.LogoutActivity
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity
import au.com.valdevan.features.splash.SplashScreen
import com.auth0.android.provider.AuthenticationActivity
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import server.FundServerRule
import signin.Phone
import signin.ShadowFirebaseMessaging
import signin.SignIn

/** Logging out from the program's start: signed in, the drawer's Log out, the confirmation's Log out. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule val fund = FundServerRule()

    /**
     * The logout deletes the device's push token, clears the member's tokens,
     * revokes the refresh token, and has the sign-in service end its session in the browser, whose redirect back
     * the app hands to the SDK; it ends at the splash.
     */
    @Test
    fun drawerLogOutEndsAtTheSplash() {
        // Signed in, before the fast-login setup sets no lock: with no lock, the drawer's Log out says the member is
        // logged out already (LogoutConfirmationActivity's isLoggedIn, first commit's rule).
        val main = SignIn.signIn(fund).main.get()
        // Signed in, the app sends its token to the replacement (reached under the gateway's name).
        fund.await("a call with the member's token") { fund.server.received.any { it.header("authorization") == "Bearer " + SignIn.authentication.currentToken } }
        val menu = main.mainActivityBinding.navigationView.menu
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Log out" }.itemId, 0)
        val confirmIntent = Phone.nextStarted("the log out confirmation") { it.component?.className == LogoutConfirmationActivity::class.java.name }
        val confirm = Robolectric.buildActivity(LogoutConfirmationActivity::class.java, confirmIntent).setup().get()
        val header = DataBindingUtil.getBinding<ResultDataBinding>(confirm.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.header
        assertEquals("Log out?", header.contentBinding.titleView.text.toString())
        header.anchoredButtons.binding.filledButton.performClick()
        val logoutIntent = Phone.nextStarted("the logout") { it.component?.className == LogoutActivity::class.java.name }
        Robolectric.buildActivity(LogoutActivity::class.java, logoutIntent).setup()

        val webLogout = Phone.nextStarted("the SDK's web logout") { it.component?.className == AuthenticationActivity::class.java.name }
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, webLogout).setup()
        val view = Phone.nextStarted("the browser") { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(view.data.toString()).build()).execute().use { it.header("Location")!! }
        Robolectric.buildActivity(LogoutRedirectOAuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup()
        auth.newIntent(Phone.nextStarted("the redirect handed on to the SDK") { it.component?.className == AuthenticationActivity::class.java.name })
        auth.pause().resume()

        Phone.nextStarted("the splash") { it.component?.className == SplashScreen::class.java.name }
        assertFalse(SignIn.authentication.hasAccessToken)
        Phone.idleUntil("the refresh token's revoke") { fund.standIn!!.received.any { it.contains("revoke") } }
        assertEquals(listOf("POST /oauth/revoke", "GET /v2/logout"), fund.standIn!!.received.filter { it.contains("revoke") || it.contains("logout") }.sorted().reversed())
        assertTrue(fund.standIn!!.revoked.isNotEmpty())
        assertNull(Shadow.extract<ShadowFirebaseMessaging>(FirebaseMessaging.getInstance()).pushToken)
    }
}
