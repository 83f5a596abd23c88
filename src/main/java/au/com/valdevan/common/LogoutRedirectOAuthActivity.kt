package au.com.valdevan.common

import android.content.Intent
import android.os.Bundle
import com.auth0.android.provider.AuthenticationActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives the Auth0 logout redirect and, like [Redirect0AuthActivity], forwards the redirect URI to
 * AuthenticationActivity, then finishes. Unlike the sign-in's, it does not ask the Auth0 flag: only the
 * SDK's web logout comes back here, and the logout has wiped the config's feature toggles before it.
 */
@AndroidEntryPoint
class LogoutRedirectOAuthActivity : Hilt_LogoutRedirectOAuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            val continuation = Intent(this, AuthenticationActivity::class.java)
            continuation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            continuation.data = intent.data
            startActivity(continuation)
            finish()
        }
    }
}
