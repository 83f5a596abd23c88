package au.com.valdevan.features.authentication.ui.logout

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import au.com.valdevan.R
import au.com.valdevan.domain.model.Auth0Authentication
import au.com.valdevan.domain.model.Authentication
import app.navigation5.Navigator
import app.core.AppCompatBaseActivity
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import app.config.AuthConfigReader
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.m1_2
import javax.inject.Inject
import app.profile.AppServices
import app.logout.LogoutViewModel

@AndroidEntryPoint
class LogoutActivity : Hilt_LogoutActivity() {

    private val viewModel: LogoutViewModel by viewModels()

    @Inject
    lateinit var authentication: Authentication

    @Inject
    lateinit var snackBarHelper: m1_2

    @Inject
    lateinit var authFlowScreenNavigator: Navigator

    @Inject
    lateinit var authConfigProvider: AuthConfigReader

    var braintreeRequest: WebAuthProvider.LogoutBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val auth = authentication
        // Only Auth0Authentication exposes auth0; any other Authentication leaves it null.
        val auth0 = if (auth is Auth0Authentication) auth.getAuth0() else null

        val authProvider = authConfigProvider.findAuth()
        val logoutRedirectUri = authProvider?.logoutRedirectUri
        // The request is built only when both auth0 and a logout redirect URI exist; otherwise
        // braintreeRequest stays null.
        if (auth0 != null && logoutRedirectUri != null) {
            val request = WebAuthProvider.logout(auth0)
            request.withReturnToUrl(logoutRedirectUri)
            braintreeRequest = request
        }

        // Observed before performLogout is called, so its result is handled here: the identity
        // service's logout starts, as the compiled observer (LambdaDispatcher kind 19) starts it;
        // its callback (ResourceAdapterMerged) hands on whether it failed. Without a request the
        // logout ends at once.
        viewModel.logoutStatusLiveData.observe(this) {
            val request = braintreeRequest
            if (request == null) handleLogoutResult(true)
            else request.start(this, object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) = handleLogoutResult(false)
                override fun onFailure(error: AuthenticationException) = handleLogoutResult(true)
            })
        }

        viewModel.performLogout()
    }

    /**
     * The snackbar appears only when the identity service's logout failed; the restart intent is
     * started in both cases.
     */
    fun handleLogoutResult(isAuth0FailedOnLogout: Boolean) {
        if (isAuth0FailedOnLogout) {
            val message = resources.getString(R.string.error_message_failed_logout_auth0)
            val view = findViewById<View>(android.R.id.content)!!
            snackBarHelper.G(message, view, -1)
        }
        val activity = authFlowScreenNavigator.activity
        activity.startActivity(AppServices.createSplashIntent(activity, false, 0))
    }

    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }
}
