package app.navigation5

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import app.benefits.header.DeferredCall
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AppCompatBaseActivity
import app.di.BaseAppInterface
import au.com.valdevan.R
import javax.inject.Provider
import app.di.ProductsModeDirections
import app.navigation.AppNavigator
import app.container.LoginMode
import android.app.Activity
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity
import au.com.valdevan.features.products.Mode
import au.com.valdevan.features.products.NavigateEvent
import androidx.lifecycle.MutableLiveData

class Navigator(
    val activity: AppCompatBaseActivity,
    val appInterface: BaseAppInterface,
    val fragmentManagerProvider: Provider<*>
) {

    var authCallback: ((ActivityResult) -> Unit)? = null
    var dradaRiaCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Resolved on first use in postMode, which casts the result to NavController.
     */
    private val navController = lazy(DeferredCall(3, this))
    /**
     * Both launchers are registered while constructing, since registerForActivityResult must run
     * before the activity reaches STARTED.
     */
    private val authLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))
    private val dradaRiaLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))

    fun showAuth(
        allowFastRegister: Boolean = false,
        skipIndicator: Boolean = false,
        allowFallback: Boolean = false,
        hasEmail: Boolean = false,
        keepActivity: Boolean = false,
        isResumedFromExpiredSession: Boolean = false,
        preferredClass: Class<*>? = null,
        callback: ((ActivityResult) -> Unit)? = null
    ) {
        var intent: Intent

        // Stored before launching because ResultCallback reads this field when the result arrives;
        // a later call, even with null, replaces it.
        authCallback = callback

        intent = AppNavigator.createAuthIntent(
            activity,
            launchProductSwitcherWithLoginMode = allowFastRegister,
            launchProductSwitcherForInvalidCapability = skipIndicator,
            shouldResumeAuthenticatedScreen = allowFallback,
            fromPolicySwitch = hasEmail,
            isResumedFromExpiredSession = isResumedFromExpiredSession,
            authenticatedScreen = preferredClass as Class<out android.app.Activity>?,
            data = activity.intent.data,
            action = activity.intent.action
        )
        // Without a callback no result is wanted, so a plain startActivity is used.
        if (callback != null){
            authLauncher.launch(intent, null)
        } else {
            activity.startActivity(intent)
        }

        // The current activity stays open only when asked to
        if (!keepActivity){
            activity.finish()
        }

    }

    fun showDradaRia(
        finishActivity: Boolean = false,
        callback: ((ActivityResult) -> Unit)? = null
    ) {
        var intent: Intent

        this.dradaRiaCallback = callback

        // The launching intent's data and action are copied to the new intent only when present.
        var data = activity.intent.data
        var action = activity.intent.action

        intent = Intent(activity, DradaRiaActivity::class.java)
        data?.let {
            intent.setData(it)
        }
        action?.let {
            intent.setAction(it)
        }
        if (callback != null) {
            dradaRiaLauncher.launch(intent, null)
        } else {
            activity.startActivity(intent)
        }
        if (finishActivity){
            activity.finish()
        }
    }

    /** The products screen's logout action (AuthFlowContent's onLogoutClick), as the account screen opens it. */
    fun launchLogoutScreen() {
        activity.startActivity(Intent(activity, LogoutConfirmationActivity::class.java))
    }

    fun showMainScreen(visibleScreen: Int? = null) {
        var intent: Intent

        // If the launching intent already carries authenticated_screen, no main screen is started;
        // the activity is still finished.
        if (activity.intent.getSerializableExtra("authenticated_screen") == null){
            intent = AppNavigator.createMainIntent(
                activity,
                visibleScreen,
                activity.intent.data,
                activity.intent.action,
                newTask = false
            )
            activity.startActivity(intent)
        }
        activity.finish()
    }

    /**
     * Opens the auth screen with the four flags that the splash screen's init sequence decided,
     * carrying this screen's data and action, and closes this screen.
     */
    fun navigateToAuth(isMultiIdentity: Boolean, resumeAuthenticatedScreen: Boolean, fromPolicySwitch: Boolean, launchDradaRiaScreen: Boolean) {
        activity.startActivity(AppNavigator.createAuthIntent(activity, launchProductSwitcherWithLoginMode = isMultiIdentity,
            shouldResumeAuthenticatedScreen = resumeAuthenticatedScreen, fromPolicySwitch = fromPolicySwitch,
            shouldLaunchDradaRiaScreen = launchDradaRiaScreen, data = activity.intent.data, action = activity.intent.action))
        activity.finish()
    }

    /** AuthActivityCallbacks kind 2 (the resume of the signed-in screen): the main screen, [showMainScreen]. */
    fun showLogin() = showMainScreen()

    /**
     * The two login modes open their screen in the auth graph (as CallbackAdapter's login observer
     * does); the two product-selection modes set the products mode.
     */
    fun navigate(activity: Activity, mode: LoginMode) {
        when (mode) {
            LoginMode.CLASSIC_LOGIN -> (navController.value as NavController).navigate(R.id.action_global_classicLoginFragment)
            LoginMode.FAST_LOGIN -> (navController.value as NavController).navigate(R.id.action_global_dradaRiaFragment)
            LoginMode.PRODUCT_SELECTION_LOGIN_MODE -> postMode(Mode.Login)
            LoginMode.PRODUCT_SELECTION_INVALID_CAPABILITY -> postMode(Mode.InvalidCapability)
        }
    }

    /**
     * The pages that the products menu (features/products/ProductsFragment) opens, each with the event it was
     * given; the program holds no screen for them, so they are handed on here and nothing opens one.
     */
    val pageEvents = MutableLiveData<Pair<Any, NavigateEvent?>>()

    fun navigate(destination: Any, event: NavigateEvent? = null) {
        pageEvents.value = destination to event
    }

    fun postMode(mode: Mode) {
        val value = navController.value as NavController
        value.navigate(ProductsModeDirections(mode))
    }
}
