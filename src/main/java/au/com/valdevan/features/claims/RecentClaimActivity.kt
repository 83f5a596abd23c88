/*
 * Opens the recent-claim screen from an Action extra. It swaps the scheme placeholder in the
 * action's raw value for a fixed scheme, URL-decodes the text after "url=", and starts the
 * navigation graph with that URL and a modal flag. The overrides supply the transition theme, the
 * shared element name and a transparent colour.
 */
package au.com.valdevan.features.claims

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import app.ui.FragmentDestinationC
import dagger.hilt.android.AndroidEntryPoint
import app.navigation4.BaseNavigationActivity
import app.support.ThemeStyle
import java.net.URLDecoder

@AndroidEntryPoint
class RecentClaimActivity : Hilt_RecentClaimActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_recent_claim
        )
        // If the extra or its rawValue is missing, no graph is set here.
        intent.getParcelableExtra<Action>("recent_claim_data")
            ?.let { recentClaimData ->
                recentClaimData.rawValue?.let { rawValue ->
                    val appSchemeReplaced = rawValue.replace("{app_scheme}", "nib-member-app")
                    val safeUrl = URLDecoder.decode(appSchemeReplaced.substringAfter("url="), "UTF-8")

                    // Throws if the host fragment is not a NavHostFragment.
                    val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                    val bundle: Bundle = bundleOf(
                        "claimUrl" to safeUrl,
                        "isModal" to true
                    )

                    // The bundle becomes the start destination's arguments.
                    navController.setGraph(R.navigation.recent_claim_navigation, bundle)
                }
            }
    }

    override fun getTransitionConfig(): ThemeStyle = FragmentDestinationC

    override fun getTransitionNameForView(): String = getString(R.string.shared_element_toolbar_card)

    override fun getTransitionExtra(): Any {
        return getColor(R.color.transparent)
    }
}
