/*
 * Hosts the authentication flow. On first creation it reads the launch extras and asks
 * AuthViewModel to choose the first screen, then reacts to the view model's LiveData events. When
 * an auth flow is requested, either by the view model or by a hosted fragment through
 * AuthFlowHost, it checks whether the app is already authenticated. If so, it finishes with
 * RESULT_OK and optionally starts the next screen; otherwise the view model preloads the classic
 * login URL. The askFastLogin field, set in startAuthFlow, decides the next screen in
 * createNextIntent and is returned to the caller as an extra.
 */
package au.com.valdevan.features.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.ApplicationInterface

import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.debug.DebugMenuActivity
import au.com.valdevan.features.fastLogin.DradaRiaActivity

import authflow.AuthFlowHost
import authflow.AuthViewModel
import authflow.DebugMenuHost

import base.BaseActivity

import com.braintreepayments.api.I_2

import componentmanagers.ActivityComponentManager

import components.ComponentHolder

import coroutines.launchSafely

import databinding.ActivityAuthenticationBinding

import extras.AuthFlowExtras

import navigation.AuthFlowScreenNavigator

import timber.log.Timber

import ui.setPaddingJustBottomOfNav

import utils.addOnBoardingValues

import viewmodels.withAppLanguage

import javax.inject.Inject

class AuthActivity :
    BaseActivity(),
    AuthFlowHost,
    DebugMenuHost,
    ComponentHolder {
    companion object {
        @Suppress("unused")
        const val NO_RESULT = Activity.RESULT_CANCELED

        /**
         * Clears the lastBackgroundTime and userForceLockKey, sets the result to [Activity.RESULT_OK],
         * starts [intent] if there is one, and finishes the activity.
         *
         * @param intent The intent to call
         */
        fun AuthActivity.finishWithResult(intent: Intent?) {
            (baseAppInterface as BaseApplication).clearBackgroundTimestamp()
            // Zeroes lastBackgroundTime in the repository preferences and clears userForceLockKey
            // in the private "commons" file; apply() writes both without blocking this thread.
            val editor = (baseAppInterface as BaseApplication).appRepo.preferences.edit()
            editor.putLong("lastBackgroundTime", 0L)
            editor.apply()
            getSharedPreferences("commons", Context.MODE_PRIVATE).edit()
                .putBoolean("userForceLockKey", false).apply()
            val resultIntent =
                Intent().apply {
                    putExtra("askFastLogin", askFastLogin)
                }

            setResult(Activity.RESULT_OK, resultIntent)

            // With no next intent, the result is set again with the launching intent as data,
            // replacing resultIntent; otherwise resultIntent stays the result and the next screen
            // starts before finish().
            if (intent == null) {
                setResult(Activity.RESULT_OK, getIntent())
            } else {
                intent.apply { startActivity(this) }
            }
            finish()
        }

        /**
         * Returns the [Intent] to go to next or null. It returns the fast auth intent, if asked, or the loading
         * intent when there is no calling activity and no authenticated screen extra; otherwise it returns null.
         */
        fun AuthActivity.createNextIntent(): Intent? {
            return if (askFastLogin) {
                val intentData = intent.data
                val intentAction = intent.action
                // The fast-login screen inherits whatever URI and action started this activity,
                // and only when they are non-null, so absent values are not overwritten with null.
                Intent(this, DradaRiaActivity::class.java).apply {
                    if (intentData != null) {
                        data = intentData
                    }
                    if (intentAction != null) {
                        action = intentAction
                    }
                    addOnBoardingValues()
                }
            } else if (callingActivity == null && intent.getSerializableExtra("authenticated_screen") == null) {
                // Example: started with startActivity (callingActivity null), no
                // authenticated_screen extra and askFastLogin false gives the loading screen;
                // started with startActivityForResult it gives null, so finishWithResult just
                // returns to the caller.
                AuthFlowExtras.launchLoading(
                    packageContext = this,
                    data = intent.data,
                    action = intent.action,
                    shouldResumeAuthenticatedScreen = false,
                )
            } else {
                null
            }
        }
    }

    @Inject
    lateinit var baseAppInterface: ApplicationInterface

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val lock = Any()

    private var injected = false

    init {
        // Runs when the context becomes available during super.onCreate, so the injected fields
        // are set before onCreate reads them; the flag limits injection to once per instance.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (component() as AuthActivityInjector).injectAuthActivity(this)
            }
        }
    }

    override fun component(): Any = getActivityComponent().component()

    fun getActivityComponent(): ActivityComponentManager {
        // The volatile field plus the lock create the manager at most once across threads; the
        // unlocked first check skips synchronizing once it exists.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    @Inject
    lateinit var authFlowScreenNavigator: AuthFlowScreenNavigator

    private fun launchInitialScreen() {
        val askFastLogin = intent.getBooleanExtra("should_launch_fast_auth_screen", false)
        val shouldResumeAuthenticatedScreen = intent.getBooleanExtra("should_resume_authenticated_screen", false)
        val shouldFromPolicySwitch = intent.getBooleanExtra("from_policy_switch", false)
        val shouldLaunchSignInSelection = intent.getBooleanExtra("should_launch_multi_identity", false)
        val isExpiredSessionError = intent.getBooleanExtra("is_resumed_from_expired_session", false)
        val vm = viewModel
        // Launched in viewModelScope so the choice outlives a configuration change; onCreate calls
        // this only without saved state, so a recreated activity keeps its current screen.
        vm.viewModelScope.launchSafely {
            vm.launchInitialScreen(
                askFastLogin = askFastLogin,
                shouldResumeAuthenticatedScreen = shouldResumeAuthenticatedScreen,
                shouldFromPolicySwitch = shouldFromPolicySwitch,
                shouldLaunchSignInSelection = shouldLaunchSignInSelection,
                isExpiredSessionError = isExpiredSessionError,
            )
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        withAppLanguage(this, super.getDefaultViewModelProviderFactory())

    private fun startAuthFlow(
        askFastLogin: Boolean,
        shouldAutoLogin: Boolean,
    ) {
        // Stored before the coroutine starts so finishWithResult and createNextIntent see this
        // request's value.
        this.askFastLogin = askFastLogin
        lifecycleScope.launchSafely {
            if (baseAppInterface.isAuthenticated()) {
                finishWithResult(createNextIntent())
            } else {
                // shouldAutoLogin is false when the view model's startAuthFlow event triggers this
                // and true when a fragment calls requestAuthFlow.
                viewModel.preloadClassicLoginUrl(shouldAutoLogin)
            }
        }
    }

    private val viewModel by viewModels<AuthViewModel>()

    var braintreeClient: I_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The state holder is looked up only when the application is a ComponentHolder; any b set
        // here is set back to null in onDestroy.
        if (application is ComponentHolder) {
            braintreeClient = getActivityComponent().stateHolder()
            if (braintreeClient?.L() == true) {
                braintreeClient?.b = defaultViewModelCreationExtras
            }
        }

        val binding = DataBindingUtil.setContentView<ActivityAuthenticationBinding>(this, R.layout.activity_authentication)
        binding.lifecycleOwner = this
        binding.vm = viewModel

        Timber.d("Starting AuthActivity")

        viewModel.authFlowAction.observe(this, ::handleEvent)
        viewModel.authFailure.observe(this, ::handleAuthFailure)
        viewModel.startAuthFlow.observe(this) {
            startAuthFlow(askFastLogin = it, shouldAutoLogin = false)
        }
        viewModel.launchBrowser.observe(this, ::launchAuth0Authorizer)
        viewModel.launchPayPalTabLayout.observe(this, ::launchPayPalFlow)
        viewModel.launchBraintreeTabLayout.observe(this, ::launchBrainTreeFlow)
        setPaddingJustBottomOfNav(this, binding.navHostFragment)
        if (savedInstanceState == null) {
            launchInitialScreen()
        }
    }

    /**
     * Back presses are ignored, so the flow cannot be left with the back button.
     */
    override fun onBackPressed() {
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so the receiver is active
        // only while this activity is resumed.
        unregisterReceiver(sessionReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val receiver = sessionReceiver
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(
            receiver,
            receiver.intentFilter as IntentFilter,
            Context.RECEIVER_NOT_EXPORTED,
        )
    }

    /**
     * Written by startAuthFlow and read by finishWithResult and createNextIntent; it starts false
     * until a flow is requested.
     */
    private var askFastLogin = false

    override fun onScreenShown(screen: AnalyticsScreen) {
    }

    override fun requestAuthFlow(askFastLogin: Boolean) {
        startAuthFlow(askFastLogin, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        braintreeClient?.b = null
    }

    override fun launchDebugMenu() {
        // Finishing after starting the debug menu removes this screen from the back stack.
        startActivity(Intent(this, DebugMenuActivity::class.java))
        finish()
    }
}
