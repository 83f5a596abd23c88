package au.com.valdevan.common

import android.content.Intent
import android.os.Bundle
import app.auth.flow.FeatureFlag
import com.auth0.android.provider.AuthenticationActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives the Auth0 logout redirect: like [Redirect0AuthActivity] it forwards the redirect URI to
 * AuthenticationActivity when the Auth0 flag is on, then finishes.
 */
@AndroidEntryPoint
class LogoutRedirectOAuthActivity : Hilt_LogoutRedirectOAuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (featureFlagStore.isEnabled(FeatureFlag.ENABLE_AUTH0_SDK) && intent != null) {
            val continuation = Intent(this, AuthenticationActivity::class.java)
            continuation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            continuation.data = intent.data
            startActivity(continuation)
            finish()
        }
    }
}
