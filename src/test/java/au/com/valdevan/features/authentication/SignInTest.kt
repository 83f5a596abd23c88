/*
 * Drives the sign-in from launch through the browser step while the FundServerRule's server
 * answers. Each test then checks the snackbar and the stored token. The success case also checks
 * the token's identities and the requests the server received. Both tests start from
 * SignIn.launch(fund), so the rule has to be applied first. The cancel case idles the main looper
 * instead of waiting on tokens, because no token ever arrives there.
 */
package au.com.valdevan.features.authentication

import android.os.Looper
import android.widget.TextView
import au.com.valdevan.domain.model.JWTIdentityUtil
import au.com.valdevan.features.authentication.ui.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FundServerRule
import signin.Phone
import signin.SignIn

/** Signing in from the program's start, through Auth0's web login (code grant with PKCE) against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val fund = FundServerRule()

    private fun snackbar(auth: AuthActivity) = SignIn.loginScreen(auth).snackbar!!.view
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()

    @Test
    fun gotItSignsInThroughTheBrowser() {
        val start = SignIn.launch(fund)
        SignIn.gotIt(start.auth.get())
        // Waits because the access token arrives asynchronously after the browser step; checking
        // the snackbar earlier would race the sign-in.
        Phone.idleUntil("the member's tokens") { SignIn.authentication.hasAccessToken }
        assertEquals("All done. Your card is in your wallet.", snackbar(start.auth.get()))
        assertEquals(listOf("10000001"), JWTIdentityUtil().getHealthIdentities(SignIn.authentication.currentToken).map { it.contactId })
        // Order and count matter: the authorize request, then the code exchange, then the key
        // fetch, so an extra or reordered call fails this check.
        assertEquals(listOf("GET /authorize", "POST /oauth/token", "GET /.well-known/jwks.json"), fund.standIn!!.received)
    }

    @Test
    fun aSignInCancelledInTheBrowserShowsTheError() {
        val start = SignIn.launch(fund)
        SignIn.gotIt(start.auth.get(), approve = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The user closed the browser app and the authentication was canceled.", snackbar(start.auth.get()))
        assertEquals(false, SignIn.authentication.hasAccessToken)
    }
}
