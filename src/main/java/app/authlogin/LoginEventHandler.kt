/*
 * Routes callbacks for ClassicLoginFragment by _arg: 0 handles a login click, 1 shows an error
 * string, and any other value treats the argument as a LoginEvent. A click starts
 * authenticateAuth0 on the view model's scope. handleEvent reacts to each LoginEvent subtype by
 * navigating, recording analytics, showing or dismissing messages, or starting the Auth0 web
 * login. That login's outcome goes to an Auth0LoginCallback built from the view model's
 * handleAuth0Result and handleAuth0Error.
 */
package app.authlogin

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.viewModelScope
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment
import au.com.valdevan.features.authentication.ui.classiclogin.alvoNix.AlvoNixActivity
import au.com.valdevan.features.products.Mode
import auth.Auth0LoginCallback
import com.auth0.android.provider.WebAuthProvider
import app.ui2.launchCatching
import app.inject.LockType
import timber.log.Timber
import java.security.SecureRandom

class LoginEventHandler(
    private val fragment: ClassicLoginFragment,
    private val _arg: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (_arg) {
            0 -> {
                // Login button clicked
                val viewModel = fragment.viewModel
                viewModel.dialogEvent.value = DismissSnackbar

                // The attempt runs in viewModelScope, so it lives as long as the view model and
                // not the fragment's view, and its failures go to
                // showErrorForInsufficientDataFromAuthConfigData as the onError handler.
                viewModel.viewModelScope.launchCatching(
                    onError = viewModel::showErrorForInsufficientDataFromAuthConfigData,
                    block = viewModel::authenticateAuth0,
                )
                // This is recorded on every click, whether or not the login later succeeds.
                // welcome_login_success is recorded separately under LoginSuccess.
                fragment.analytics.trackEvent(
                    "welcome_login_clicked",
                    context = fragment.requireActivity(),
                    screen = AnalyticsScreen.WELCOME,
                )
            }

            1 -> {
                // Login error
                val error = p1 as String

                fragment.showLoginError(error)
            }

            else -> {
                // Any _arg other than 0 or 1 expects a LoginEvent, and p1 of another type throws
                // ClassCastException.
                handleEvent(event = p1 as LoginEvent)
            }
        }
    }

    private fun handleEvent(event: LoginEvent) {
        when (event) {
            is MultiIdentityLogin -> {
                val activity = fragment.authNavigation as AuthActivity

                Timber.tag(tag = "debug_auth")
                    .d("Launching multi identity selector from Auth Activity.")

                // Opening the selector is left to the navigator through Mode.Login; this handler
                // opens no screen itself.
                activity.authFlowScreenNavigator.postMode(mode = Mode.Login)
            }

            is LaunchAuth0Request -> launchAuth0(request = event)

            is LoginSuccess -> {
                val navigation = fragment.authNavigation
                // Fast login is asked for only when the stored loginOptions equals
                // LockType.None.value, and a missing key is read as "0".
                val askFastLogin = fragment.viewModel.preferences.getString("loginOptions", "0") ==
                    LockType.None.value

                (navigation as AuthActivity).updateAskFastLogin(
                    askFastLogin,
                    authenticated = true
                )

                fragment.analytics.trackEvent(
                    "welcome_login_success",
                    context = fragment.requireActivity(),
                    screen = AnalyticsScreen.WELCOME,
                )
            }

            is LoginError -> fragment.showLoginError(event.error)

            is DismissSnackbar -> fragment.snackbar?.dismiss()

            is ShowAlvoNix -> {
                val context = fragment.requireActivity()
                val activity = fragment.requireActivity()

                context.startActivity(Intent(activity, AlvoNixActivity::class.java))
            }
        }
    }

    // Builds the Auth0 authorize request (PKCE, state, nonce) and opens it in the browser
    private fun launchAuth0(request: LaunchAuth0Request) {
        val navigator = fragment.authFlowScreenNavigator

        val onSuccess = fragment.viewModel::handleAuth0Result
        val onFailure = fragment.viewModel::handleAuth0Error

        val account = request.auth0
        // The provider takes String values only, so every value from request.parameters is
        // converted below.
        val parameters = LinkedHashMap<String, String>()
        val headers = LinkedHashMap<String, String>()
        val redirectUri = request.redirectUri
        // Audience is put first, so an "audience" key in request.parameters replaces it, while
        // scope is put last and wins over any "scope" entry. Example: audience "A", parameters
        // {audience: "B", max_age: 300, prompt: null} and scope "openid" give audience=B,
        // max_age="300", scope=openid, with prompt dropped.
        parameters["audience"] = request.audience
        for ((key, value) in request.parameters) {
            if (value != null) {
                parameters[key] = value.toString()
            }
        }
        parameters["scope"] = request.scope

        val callback = Auth0LoginCallback(onSuccess, onFailure)
        // The login runs on navigator.activity, and its result reaches the callback later, after
        // start has returned.
        WebAuthProvider.login(account).withParameters(parameters).withRedirectUri(redirectUri).start(navigator.activity, callback)
    }
}
