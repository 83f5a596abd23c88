/*
 * Hosts the fast-login navigation graph. The isChangingLoginMode intent flag is read and passed as
 * the graph's start arguments. When changing mode, the activity navigates straight to PIN creation
 * with biometrics and verify flags taken from intent extras. Insets are then applied to the nav
 * host view.
 */
package au.com.valdevan.features.fastLogin

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import au.com.valdevan.R

import core.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import directions.CreatePinDirection

import javax.inject.Inject

import pin.FastLoginHost

import routing.LoginModeRouter

@AndroidEntryPoint
class DradaRiaActivity : BaseActivity(), FastLoginHost {

    /**
     * Lazy because the NavHostFragment only exists after setContentView; it is first read after
     * that call.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    private lateinit var navController: NavController

    @Inject lateinit var loginModeRouter: LoginModeRouter

    private var changingLoginMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the graph is set because it becomes the graph's start argument.
        changingLoginMode = intent.getBooleanExtra("isChangingLoginMode", false)
        setContentView(R.layout.activity_fast_login_start)

        navController = navHostFragment.findNavController()
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.biometrics_pin_nav),
            bundleOf("isChangingLoginMode" to changingLoginMode)
        )

        // Avoids pushing a second PIN screen when createPINFragment is already current. Inside
        // this branch createNewPin is always true.
        if (changingLoginMode && navController.currentDestination?.id != R.id.createPINFragment) {
            navController.navigate(
                CreatePinDirection(
                    withBiometricsOn = intent.getBooleanExtra("withBiometricsOn", false),
                    createNewPin = changingLoginMode,
                    verifyPin = intent.getBooleanExtra("verifyPin", false)
                )
            )
        }

        val rootView = findViewById<View>(R.id.navHostFragment)
        BaseActivity.setupInsets(this, rootView)
    }
}
