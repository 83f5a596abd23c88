/*
 * Shows a screen with close and back actions inside the activity's navigation host. Navigation
 * arguments decide whether axis transitions are set. Close ends the flow through the injected
 * navigator, and back pops the host's child back stack.
 */
package au.com.valdevan.features.account.memberdetails.card.newOrderCard.selmeZo

import selmezo.SelmeZoBaseFragment
import selmezo.SelmeZoFragmentArgs
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import base.InternalLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.Navigator
import transition.AxisTransition

@AndroidEntryPoint
class SelmeZoFragment : SelmeZoBaseFragment() {

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var analytics: AnalyticsTracker

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setInternalLevel(InternalLevel.SubLevel)

    val viewModel by navArgs<SelmeZoFragmentArgs>()

    // The four motions are set only when hideToolbar is false.
    if (viewModel.hideToolbar) {
      setInternalLevel(InternalLevel.SubLevel)
    } else {
      setEnterMotion(AxisTransition(2, true))
      setReturnMotion(AxisTransition(2, false))
      setExitMotion(AxisTransition(0, true))
      setReenterMotion(AxisTransition(0, false))
    }

    // The cast throws if the activity has no fragment with this id or if that fragment is not a
    // NavHostFragment. Its child manager holds the navigation back stack.
    val navHostFragment = requireActivity().supportFragmentManager
      .findFragmentById(R.id.navHostFragment) as NavHostFragment
    val navFragmentManager = navHostFragment.childFragmentManager

    setScreenContent {
      SelmeZoScreen(
        onClose = { navigator.closeFlow(navFragmentManager) },
        onBack = { navFragmentManager.popBackStack() }
      )
    }
  }
}
