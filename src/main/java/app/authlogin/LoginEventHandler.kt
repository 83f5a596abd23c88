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
import au.com.valdevan.features.products.ProductsViewModel
import auth.Auth0LoginCallback
import com.auth0.android.provider.AuthenticationActivity
import common.trackEvent
import extensions.launchCatching
import options.LoginOptions
import timber.log.Timber
import java.security.SecureRandom

class LoginEventHandler(
    private val fragment: ClassicLoginFragment,
    private val _arg: Int,
) : Function1<Any?, Unit> {
    /**
     * _arg picks the path: 0 is a login click and ignores p1, 1 needs p1 to be a String, any other
     * value needs a LoginEvent; a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (_arg) {
            0 -> {
                // Login button clicked
                val viewModel = fragment.viewModel
                viewModel.dialogEvent.set(DismissSnackbar)

                // Failures in authenticateAuth0 go to the insufficient-config error handler.
                viewModel.viewModelScope.launchCatching(
                    onError = viewModel::showErrorForInsufficientDataFromAuthConfigData,
                    block = viewModel::authenticateAuth0,
                )
                fragment.analytics.trackEvent(
                    "welcome_login_clicked",
                    activity = fragment.requireActivity(),
                    screen = AnalyticsScreen.WELCOME,
                )
            }

            1 -> {
                // Login error
                val error = p1 as String

                fragment.showLoginError(error = error)
            }

            else -> {
                handleEvent(event = p1 as LoginEvent)
            }
        }
    }

    private fun handleEvent(event: LoginEvent) {
        when (event) {
            is MultiIdentityLogin -> {
                // Throws ClassCastException if the fragment's navigation is not an AuthActivity.
                val activity = fragment.authNavigation as AuthActivity

                Timber.tag(tag = "debug_auth")
                    .d("Launching multi identity selector from Auth Activity.")

                activity.authFlowScreenNavigator.postMode(mode = ProductsViewModel.Mode.Login)
            }

            is LaunchAuth0Request -> launchAuth0(request = event)

            is LoginSuccess -> {
                val navigation = fragment.authNavigation
                // A missing loginOptions preference reads as "0"; askFastLogin is true only when
                // the stored value equals LoginOptions.None.value.
                val askFastLogin = fragment.viewModel.preferences.getString("loginOptions", "0") ==
                    LoginOptions.None.value

                (navigation as AuthActivity).updateAskFastLogin(
                    askFastLogin,
                    mustAsk = true
                )

                fragment.analytics.trackEvent(
                    "welcome_login_success",
                    activity = fragment.requireActivity(),
                    screen = AnalyticsScreen.WELCOME,
                )
            }

            is LoginError -> fragment.showLoginError(error = event.error)

            is DismissSnackbar -> fragment.snackbar?.a(3)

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
        // Order matters: audience goes in first, then request.parameters, which can overwrite it.
        // Null values are skipped and the rest are stringified. Scope goes in last, so it always
        // replaces any scope from request.parameters.
        val parameters = LinkedHashMap<String, String>()
        val headers = LinkedHashMap<String, String>()
        val options = X6.l(X6.l.c().b as X6.h_2)
        val redirectUri = request.redirectUri
        parameters["audience"] = request.audience
        for ((key, value) in request.parameters) {
            if (value != null) {
                parameters[key] = value.toString()
            }
        }
        parameters["scope"] = request.scope

        val callback = Auth0LoginCallback(onSuccess, onFailure)
        val context = navigator.context
        // Cleared before the browser check, so the failure path leaves X6.H_2.b null instead of
        // holding an older manager.
        X6.H_2.b = null
        // With no browser able to handle the request, nothing launches and the callback fails with
        // a0.browser_not_available.
        if (options.a(context.packageManager) != null) {
            val manager = X6.x_2(account, callback, parameters, options)
            val managerHeaders = manager.c
            managerHeaders.putAll(headers)
            manager.f = null
            val apiClient = manager.e
            manager.g = if (TextUtils.isEmpty(null)) (apiClient.b as com.auth0.android.Auth0).b.toString() else null
            X6.H_2.b = manager

            val domainUrl = account.b
            val authorizeParameters = manager.b
            // An existing scope is passed through E8.c6_2.a; with none, openid profile email is
            // used.
            authorizeParameters["scope"] =
                if (authorizeParameters.containsKey("scope")) {
                    E8.c6_2.a(authorizeParameters.getValue("scope") as String)
                } else {
                    "openid profile email"
                }
            if (manager.f == null) {
                manager.f = bf.d_2(apiClient, redirectUri, managerHeaders)
            }
            val codeChallenge = manager.f!!.e as String
            authorizeParameters["code_challenge"] = codeChallenge
            // S256 tells the server the challenge is a SHA-256 hash of the PKCE verifier that the
            // later code exchange must present.
            authorizeParameters["code_challenge_method"] = "S256"
            Log.v("x", "Using PKCE authentication flow")
            authorizeParameters["auth0Client"] = account.c.b
            authorizeParameters["client_id"] = account.a
            authorizeParameters["redirect_uri"] = redirectUri

            // Caller-supplied state and nonce are kept; otherwise each is 32 SecureRandom bytes,
            // Base64 encoded.
            var state = authorizeParameters["state"] as String?
            if (state == null) {
                val random = SecureRandom()
                val bytes = ByteArray(32)
                random.nextBytes(bytes)
                state = Base64.encodeToString(bytes, 11)
            }
            var nonce = authorizeParameters["nonce"] as String?
            if (nonce == null) {
                val random = SecureRandom()
                val bytes = ByteArray(32)
                random.nextBytes(bytes)
                nonce = Base64.encodeToString(bytes, 11)
            }
            // State ties the redirect back to this request; nonce ties the returned ID token to
            // it.
            authorizeParameters["state"] = state
            authorizeParameters["nonce"] = nonce

            // authorize is added as an encoded path segment to the account domain URL.
            val authorizeUrl = domainUrl.newBuilder().addEncodedPathSegment("authorize").build().toString()
            val builder = Uri.parse(authorizeUrl).buildUpon()
            // Query order follows map insertion order; appendQueryParameter encodes each key and
            // value.
            for ((key, value) in authorizeParameters) {
                builder.appendQueryParameter(key as String, value as String)
            }
            val uri = builder.build()
            // The query carries state and nonce, so only the base URI is logged
            Log.d("x", "Using the following Authorize URI: " + uri.buildUpon().clearQuery().build())

            val ctOptions = manager.d
            val intent = Intent(context, AuthenticationActivity::class.java)
            // These extra names must match the ones AuthenticationActivity reads.
            intent.putExtra("com.auth0.android.EXTRA_AUTHORIZE_URI", uri)
            // false opens a Custom Tab rather than a Trusted Web Activity.
            intent.putExtra("com.auth0.android.EXTRA_LAUNCH_AS_TWA", false)
            intent.putExtra("com.auth0.android.EXTRA_CT_OPTIONS", ctOptions)
            intent.addFlags(67108864)
            context.startActivity(intent)
        } else {
            callback.onFailure(
                V6.b_2("a0.browser_not_available", "No compatible Browser application is installed.")
            )
        }
    }
}
