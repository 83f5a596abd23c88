/*
 * Signs the user out as soon as it is created and then opens the pre-login screen. Dependencies
 * are injected from a lazily created activity component, as in AuthActivity, and logout runs in
 * LogoutViewModel's scope with errors passed to handleError. An Auth0 logout request is prepared
 * only when the injected authentication is Auth0-based and a logout redirect URI is stored. The
 * logoutEvent value says whether the Auth0 logout failed, which decides whether an error snackbar
 * is shown before navigating.
 */
package au.com.valdevan.features.authentication

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import au.com.valdevan.R
import au.com.valdevan.domain.model.Auth0Authentication
import au.com.valdevan.domain.model.Authentication

import authflow.LogoutViewModel

import com.braintreepayments.api.I_2

import compat.CompatActivity

import componentmanagers.ActivityComponentManager

import components.ComponentHolder

import coroutines.launchSafely

import helpers.SnackBarHelper

import logout.LogoutRequestBuilder

import navigation.AuthFlowScreenNavigator

import prelogin.createPreLoginIntent

import utils.LocalizedStrings

import viewmodels.withAppLanguage

import javax.inject.Inject

class LogoutActivity : CompatActivity(), ComponentHolder {
    @Inject
    lateinit var authentication: Authentication

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var snackBarHelper: SnackBarHelper

    @Inject
    lateinit var authFlowScreenNavigator: AuthFlowScreenNavigator

    var logoutRequest: LogoutRequestBuilder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val lock = Any()

    private var injected = false

    init {
        // Runs during super.onCreate, so authentication and sharedPreferences are ready when
        // onCreate reads them; the flag limits injection to once per instance.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (component() as LogoutActivityInjector).injectLogoutActivity(this)
            }
        }
    }

    override fun component(): Any = getActivityComponent().component()

    fun getActivityComponent(): ActivityComponentManager {
        // Double-checked creation: the volatile field and the lock ensure only one
        // ActivityComponentManager is made even if two threads call this at once.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        withAppLanguage(this, super.getDefaultViewModelProviderFactory())

    private val viewModel by viewModels<LogoutViewModel>()
    var braintreeClient: I_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is ComponentHolder) {
            braintreeClient = getActivityComponent().stateHolder()
            if (braintreeClient?.L() == true) {
                braintreeClient?.b = defaultViewModelCreationExtras
            }
        }

        // Example: with Auth0Authentication and a stored logoutRedirectUri, logoutRequest returns
        // to that URI; if either is missing, logoutRequest stays null.
        val auth0 = (authentication as? Auth0Authentication)?.auth0
        val redirectUri = sharedPreferences.getString("logoutRedirectUri", null)
        if (auth0 != null && redirectUri != null) {
            val request = LogoutRequestBuilder(auth0)
            request.returnToUrl = redirectUri
            logoutRequest = request
        }

        viewModel.logoutEvent.observe(this, ::handleLogoutResult)
        val vm = viewModel
        vm.viewModelScope.launchSafely(onError = { vm.handleError(it) }) {
            vm.logout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        braintreeClient?.b = null
    }

    /**
     * Back presses are ignored, so this screen cannot be left with back while logout runs.
     */
    override fun onBackPressed() {
    }

    private fun handleLogoutResult(isAuth0FailedOnLogout: Boolean) {
        if (isAuth0FailedOnLogout) {
            snackBarHelper.show(
                msg = LocalizedStrings.getString(this, R.string.error_message_failed_logout_auth0),
                view = findViewById<View>(android.R.id.content),
                length = -1,
            )
        }
        // The pre-login screen is started from the navigator's activity whether or not the Auth0
        // logout failed; nothing here finishes this activity.
        val activity = authFlowScreenNavigator.activity
        activity.startActivity(createPreLoginIntent(activity, false))
    }

    companion object {
        /**
         * Equals RESULT_CANCELED, which is 0.
         */
        const val NO_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
