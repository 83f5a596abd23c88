package au.com.valdevan.features.authentication

import android.os.Looper
import android.widget.TextView
import au.com.valdevan.domain.model.JWTIdentityUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signin.Phone
import signin.SignIn
import signin.SignInServer

/** Signing in from the program's start, through Auth0's web login (code grant with PKCE) against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val standIn: SignInServer = SignIn.start()

    @After
    fun stop() = standIn.shutdown()

    private fun snackbar(auth: au.com.valdevan.features.authentication.ui.AuthActivity) = SignIn.loginScreen(auth).snackbar!!.view
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()

    @Test
    fun gotItSignsInThroughTheBrowser() {
        SignIn.configure(standIn.domain)
        val (_, auth) = SignIn.launch()
        SignIn.gotIt(auth.get())
        Phone.idleUntil("the member's tokens") { SignIn.authentication.hasAccessToken }
        assertEquals("All done. Your card is in your wallet.", snackbar(auth.get()))
        assertEquals(listOf("10000001"), JWTIdentityUtil().getHealthIdentities(SignIn.authentication.currentToken).map { it.contactId })
        assertEquals(listOf("GET /authorize", "POST /oauth/token", "GET /.well-known/jwks.json"), standIn.received)
    }

    @Test
    fun aSignInCancelledInTheBrowserShowsTheError() {
        SignIn.configure(standIn.domain)
        val (_, auth) = SignIn.launch()
        SignIn.gotIt(auth.get(), approve = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The user closed the browser app and the authentication was canceled.", snackbar(auth.get()))
        assertEquals(false, SignIn.authentication.hasAccessToken)
    }
}
