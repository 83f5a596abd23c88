/*
 * Shows card onboarding inside the activity's navigation host. Navigation arguments choose between
 * a sub level and a set of axis transitions, and supply hideAlert to the screen. Close pops the
 * host's child back stack, and the pay-as-go action opens payment methods through the injected
 * card navigator using the current activity.
 */
package au.com.valdevan.features.account.memberdetails.card.onboarding

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import base.InternalLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.StateHelper
import onboarding.OnboardingBaseFragment
import onboarding.OnboardingFragmentArgs
import shared.CardNavigator
import transition.AxisTransition

@AndroidEntryPoint
class OnboardingFragment : OnboardingBaseFragment() {

  @Inject
  lateinit var cardNavigator: CardNavigator

  @Inject
  lateinit var analytics: AnalyticsTracker

  @Inject
  lateinit var stateHelper: StateHelper

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // navArgs is lazy, so the arguments are first read in the hideToolbar check, which throws if
    // the fragment has no argument bundle.
    val viewModel by navArgs<OnboardingFragmentArgs>()

    if (viewModel.hideToolbar) {
      setInternalLevel(InternalLevel.SubLevel)
    } else {
      setEnterMotion(AxisTransition(2, true))
      setReturnMotion(AxisTransition(2, false))
      setExitMotion(AxisTransition(0, true))
      setReenterMotion(AxisTransition(0, false))
    }

    // The cast throws unless the activity holds a NavHostFragment under this id.
    val navHostFragment = requireActivity().supportFragmentManager
      .findFragmentById(R.id.navHostFragment) as NavHostFragment
    val navFragmentManager = navHostFragment.childFragmentManager

    // The lambdas run only when the screen triggers them, so requireActivity is called at that
    // point and throws if the fragment has been detached.
    setScreenContent {
      CardOnboardingScreen(
        onClose = { navFragmentManager.popBackStack() },
        hideAlert = viewModel.hideAlert,
        navigateToPayAsGo = {
          cardNavigator.navigateTo(requireActivity(), ManagePaymentMethods.PAY_AS_GO)
        }
      )
    }
  }
}
