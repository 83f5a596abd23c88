/*
 * Hosts the direct debit navigation graph and picks its start destination from an intent extra
 * when the activity is created. The graph is inflated in code rather than taken from the layout,
 * so the start destination can change before the graph is attached.
 */
package au.com.valdevan.features.payments.ui.directDebit

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.navigation4.BaseNavigationActivity
import app.ui.setLightStatusBar
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectDebitActivity : Hilt_DirectDebitActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)
        setContentView(R.layout.direct_debit_activity_layout)

        // The layout must hold a NavHostFragment with this id, or the cast throws.
        val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.direct_debit_nav_graph)
        // A missing extra counts as false, so the flow opens on the landing destination.
        val startDestination = if (intent.getBooleanExtra(EXTRA_SKIP_LANDING_PAGE, false)) {
            R.id.directDebitConfirmFragment
        } else {
            R.id.directDebitLandingFragment
        }
        // This must come before assigning the graph, because assigning it navigates to the start
        // destination.
        navGraph.setStartDestination(startDestination)
        navController.graph = navGraph
    }

    companion object {
        /**
         * Intent extra; when true the navigation graph starts past the landing destination.
         * */
        internal const val EXTRA_SKIP_LANDING_PAGE = "skip_landing"
    }
}
