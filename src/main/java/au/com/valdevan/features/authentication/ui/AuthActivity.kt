/*
 * Hosts the authentication flow in a fragment container and turns view-model events into screen
 * changes. onCreate binds the layout to the AuthViewModel and subscribes to its LiveData events.
 * On a fresh start it reads the launch extras and hands them to loginMode. Login-mode events go
 * through the injected Navigator. completeAuthentication clears stored lock state, returns
 * askFastLogin to the caller as a result, then starts a given intent or just finishes.
 * createNextIntent chooses the next screen from askFastLogin, the caller and the launch intent's
 * data and action.
 */
package au.com.valdevan.features.authentication.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.flow.ClearAuthStateSequence
import app.auth.flow.InjectableActivity
import app.claim.FunctionObserver
import app.container.AuthActivityCallbacks
import app.container.AuthViewModel
import app.container.LoginMode
import app.container.loginMode
import app.container.resumeAuth
import app.di.BaseAppInterface
import app.navigation.AppNavigator
import app.navigation5.Navigator
import app.support.setNewTaskFlags
import app.ui.binding.FragmentContainerBinding2
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.debug.DebugMenuActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthActivity : InjectableActivity(1), AuthNavigation {

    /**
     * Defaults to false and is set by updateAskFastLogin. completeAuthentication copies it into
     * the result, and createNextIntent uses it to choose DradaRiaActivity.
     */
    var askFastLogin: Boolean = false

    val viewModel by viewModels<AuthViewModel>()
    @Inject lateinit var baseAppInterface: BaseAppInterface
    @Inject lateinit var authFlowScreenNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<FragmentContainerBinding2>(this, R.layout.activity_authentication)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        Timber.d("Starting AuthActivity")

        // The payload is cast to LoginMode, so a value of any other type throws ClassCastException
        // here.
        viewModel.alertEvent.observe(this, FunctionObserver(11) { handleEvent(it as LoginMode) })
        viewModel.refreshEvent.observe(this, FunctionObserver(11, AuthActivityCallbacks(this, 0)))
        viewModel.navigationEvent.observe(this, FunctionObserver(11, AuthActivityCallbacks(this, 1)))
        // loginMode's resume of the signed-in screen (and a policy switch's, after its startup tasks): the main screen.
        viewModel.errorEvent.observe(this, FunctionObserver(11, AuthActivityCallbacks(this, 2)))
        viewModel.sessionEvent.observe(this, FunctionObserver(11, AuthActivityCallbacks(this, 3)))
        viewModel.dialogEvent.observe(this, FunctionObserver(11, AuthActivityCallbacks(this, 4)))
        // The event's payload is ignored; every forgot-PIN event goes to the classic login screen.
        viewModel.forgotPinEvent.observe(this, FunctionObserver(11) { handleEvent(LoginMode.CLASSIC_LOGIN) })

        val container: FragmentContainerView = binding.fragmentContainer
        applyToolbarOffset(container)
        // Only on first creation: after a recreation with saved state, loginMode is not run again,
        // so the flow is not restarted from the extras.
        if (savedInstanceState == null) handleLaunchExtras()
    }

    private fun handleEvent(event: LoginMode) {
        // Every login-mode change, whether from an event or from navigateToLogin, goes through
        // this one Navigator call.
        authFlowScreenNavigator.navigate(this, event)
    }

    /** The classic login, as the login mode's CLASSIC_LOGIN opens it. */
    override fun navigateToLogin() = handleEvent(LoginMode.CLASSIC_LOGIN)

    override fun onPause() {
        // Pairs with onResume: jobs are cancelled whenever the activity leaves the foreground, and
        // the startup state is checked again on return.
        dashboardViewModel.cancelJobs()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dashboardViewModel.checkStartupState()
    }

    override fun onShakeDetected() {
        startActivity(Intent(this, DebugMenuActivity::class.java))
        // The auth activity finishes once the debug menu is started, so the flow does not stay
        // behind it on the back stack.
        finish()
    }

    fun updateAskFastLogin(value: Boolean, authenticated: Boolean) {
        askFastLogin = value
        // askFastLogin is set before the launch, so it is already in place when resumeAuth runs.
        // The coroutine lives in lifecycleScope and is cancelled if the activity is destroyed.
        lifecycleScope.launch { resumeAuth(authenticated) }
    }

    fun handleLaunchExtras() {
        val authViewModel = viewModel
        // Each extra that is missing reads as false.
        val loginMode = intent.getBooleanExtra("launch_product_switcher_with_login_mode", false)
        val invalidCapability = intent.getBooleanExtra("launch_product_switcher_for_invalid_capability", false)
        val resumeAuthenticatedScreen = intent.getBooleanExtra("should_resume_authenticated_screen", false)
        val fromPolicySwitch = intent.getBooleanExtra("from_policy_switch", false)
        val launchDradaRiaScreen = intent.getBooleanExtra("should_launch_fast_auth_screen", false)
        val resumedFromExpiredSession = intent.getBooleanExtra("is_resumed_from_expired_session", false)
        // This runs in the view-model scope rather than the activity's, so it survives a
        // configuration change.
        authViewModel.viewModelScope.launch {
            authViewModel.loginMode(launchDradaRiaScreen, resumeAuthenticatedScreen, fromPolicySwitch,
                    loginMode, invalidCapability, resumedFromExpiredSession)
        }
    }

    /**
     * super is not called, so the default behaviour of finishing the activity never runs.
     */
    override fun onBackPressed() {
        // back press disabled
    }

    fun completeAuthentication(intent: Intent?) {
        clearAuthenticationState()
        val returnIntent = Intent()
        returnIntent.putExtra("askFastLogin", askFastLogin)
        setResult(Activity.RESULT_OK, returnIntent)
        // With no next intent, the result set above is replaced and its data becomes this
        // activity's own launch intent. Otherwise the askFastLogin result stays and the given
        // intent is started before finishing.
        if (intent == null) {
            setResult(Activity.RESULT_OK, getIntent())
        } else {
            startActivity(intent)
        }
        finish()
    }

    private fun clearAuthenticationState() {
        val baseViewModel = dashboardViewModel
        // The clear sequence runs on the IO dispatcher and is not awaited, so the preference
        // writes below and finish() go ahead without waiting for it.
        baseViewModel.viewModelScope.launch(Dispatchers.IO) { (ClearAuthStateSequence(baseViewModel, null) as suspend () -> Unit)() }
        val appRepo = (baseAppInterface as BaseApplication).appRepo
        // Both edits use apply(), which commits in memory at once and writes to disk
        // asynchronously.
        appRepo.preferences.edit().putLong("lastBackgroundTime", 0L).apply()
        getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putBoolean("userForceLockKey", false).apply()
    }

    /**
     * Three cases. With askFastLogin true, it returns a DradaRiaActivity intent that carries the
     * launch data and action and has new-task flags. With askFastLogin false, no caller waiting
     * for a result and no "authenticated_screen" extra, it returns the main intent. Otherwise, for
     * example when started for a result, it returns null.
     */
    fun createNextIntent(): Intent? {
        val intentData = intent.data
        val intentAction = intent.action
        if (askFastLogin) {
            val dradaRiaIntent = Intent(this, DradaRiaActivity::class.java)
            if (intentData != null) {
                dradaRiaIntent.data = intentData
            }
            if (intentAction != null) {
                dradaRiaIntent.action = intentAction
            }
            dradaRiaIntent.setNewTaskFlags()
            return dradaRiaIntent
        } else if (callingActivity == null && intent.getSerializableExtra("authenticated_screen") == null) {
            val noAnimation = false

            return AppNavigator.createMainIntent(this, null, intentData, intentAction, noAnimation)
        }
        return null
    }
}
