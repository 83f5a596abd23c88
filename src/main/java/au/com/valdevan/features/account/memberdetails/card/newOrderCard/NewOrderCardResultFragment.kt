/*
 * Shows the outcome of a card order as a popover. The order result is read from navigation
 * arguments and rendered as success or failure with a terms link, and a screen view is recorded
 * with a view event type. Both the screen's back action and the system back press lead out of the
 * result rather than to the previous step.
 */
package au.com.valdevan.features.account.memberdetails.card.newOrderCard

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.common.AnalyticsScreen
import base.InternalLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import neworder.NewOrderCardResultBaseFragment
import neworder.NewOrderCardResultFragmentArgs
import util.Maps

@AndroidEntryPoint
class NewOrderCardResultFragment : NewOrderCardResultBaseFragment() {

  @Inject
  lateinit var analytics: AnalyticsTracker

  /**
   * Holds the fragment's navigation arguments, from which orderResult is read.
   */
  private val viewModel by navArgs<NewOrderCardResultFragmentArgs>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setInternalLevel(InternalLevel.Popover)
    setScreenContent {
      CardOrderResultScreen(
        success = viewModel.orderResult.success,
        payAsGoTermsUrl = viewModel.orderResult.payAsGoTermsUrl,
        onBackClick = {
          navigateTo(NewOrderCardResultFragmentDirections.actionNewOrderCardResultFragmentToNewOrderCardGraphNav())
        }
      )
    }

    val tealiumEvent = Maps.of("tealium_event_type", "view")
    analytics.trackScreen(
      activity = requireActivity(),
      screen = AnalyticsScreen.ORDER_CARD_SUCCESS,
      tealiumEventType = tealiumEvent
    )

    // Registered with viewLifecycleOwner, so the callback is removed when the view is destroyed.
    // While it is active, a system back press runs the reset action instead of the default pop.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      findNavController().navigate(NewOrderCardGraphDirections.actionReset())
    }
  }
}
