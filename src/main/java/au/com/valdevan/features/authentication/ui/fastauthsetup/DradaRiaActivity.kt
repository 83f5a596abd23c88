package au.com.valdevan.features.authentication.ui.fastauthsetup

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.DradaRiaToCreatePinAction
import app.navigation2.BaseInsetsActivity
import app.navigation5.Navigator
import au.com.valdevan.R

/**
 * The fast-login setup screen (an Intent target of Navigator, AuthActivity and SecurityActivity).
 * Its members injector (kind 0) sets the [BaseInsetsActivity] fields and [preferenceStore]. It hosts
 * fast_auth_setup_nav_graph: the start screen (DradaRiaStartFragment), then PIN creation.
 */
class DradaRiaActivity : Hilt_DradaRiaActivity() {

    lateinit var preferenceStore: Navigator

    /** The nav host's controller; set up in [onCreate]. */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fastAuthNavHost) as NavHostFragment).navController
    }

    /** The setup's steps, by the name DradaRiaStartActions and CreatePinObserver read. */
    val authFlowScreenNavigator = SetupNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fast_auth_setup)
        navController.setGraph(R.navigation.fast_auth_setup_nav_graph)
        // SecurityActivity opens the setup to change the login mode: straight to the PIN step,
        // with a PIN already set (the PIN screen then finishes this activity).
        if (savedInstanceState == null && intent.getBooleanExtra("isChangingLoginMode", false)) {
            navController.navigate(
                DradaRiaToCreatePinAction(
                    intent.getBooleanExtra("withBiometricsOn", false),
                    intent.getBooleanExtra("verifyPin", false),
                    true
                )
            )
        }
    }

    /**
     * Ends the setup. With biometrics allowed, a PIN comes first: the PIN step with biometrics
     * (CreatePinObserver stores both). A caller that waits for a result gets it, else the main
     * screen opens.
     */
    fun completeSetup(withBiometrics: Boolean = false) {
        if (withBiometrics) {
            navController.navigate(DradaRiaToCreatePinAction(true, false, false))
        } else if (callingActivity != null) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            preferenceStore.showMainScreen()
        }
    }

    inner class SetupNavigator {
        fun showCreatePin() {
            navController.navigate(DradaRiaToCreatePinAction(false, false, false))
        }

        /** After a PIN (or biometrics) is set up: tells so by [messageRes] and ends the setup. */
        fun navigate(messageRes: Int) {
            Toast.makeText(this@DradaRiaActivity, messageRes, Toast.LENGTH_SHORT).show()
            completeSetup()
        }
    }
}
