/*
 * Hosts the member card screen with view binding. The layout is created and bound in onCreateView,
 * buttons are wired and shared ordering state is refreshed in onViewCreated, and the binding is
 * dropped in onDestroyView. Two view models work together: the activity-scoped ordering model
 * holds delivery and event state shared across the activity, and the fragment-scoped card model
 * drives the layout and emits navigation events that handleNavigation follows. The non-null
 * assertions depend on the binding existing between onCreateView and onDestroyView.
 */
package au.com.valdevan.features.account.memberdetails.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import card.MemberNibCardBaseFragment
import card.MemberNibCardViewModel
import cards.CardHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.MemberNibCardFragmentBinding
import javax.inject.Inject
import ordering.CardOrderViewModel
import toggles.Feature

@AndroidEntryPoint
class MemberNibCardFragment : MemberNibCardBaseFragment() {

  /**
   * Non-null only while the view exists, so the fragment keeps no reference to a destroyed view
   * hierarchy.
   */
  var binding: MemberNibCardFragmentBinding? = null

  @Inject
  lateinit var cardHelper: CardHelper

  private val cardViewModel by activityViewModels<CardOrderViewModel>()

  val orderViewModel by viewModels<MemberNibCardViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = MemberNibCardFragmentBinding.inflate(inflater, container, false).apply {
      // Lets LiveData values in the layout follow the view's lifecycle rather than the fragment's.
      lifecycleOwner = viewLifecycleOwner
      vm = orderViewModel
      includeCard.vm = orderViewModel.priteRixViewModel
      applyAppBarInsets(appbar, false, careBanner)
      applyScrollInsets(scrollView)
    }
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the card view model's state on each view teardown, because the view model outlives
    // the view.
    orderViewModel.reset()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    analytics().trackScreen(requireActivity(), AnalyticsScreen.MEMBER_NIB_CARD)

    binding!!.apply {
      toolbar.setNavigationOnClickListener {
        openDrawer()
      }
      btnUnavailabilityLink.setOnClickListener {
        // If no unavailability value has been posted, the url passed is null.
        navigateTo(
          actionViewUnavailability(
            url = cardViewModel.editDeliveryUnavailable.value?.url
          )
        )
      }
      btnEditDelivery.setOnClickListener {
        orderViewModel.onEditDeliveryAddressClicked()
      }
      btnEditCard.setOnClickListener {
        // The reset runs before onEditDeliveryCardClicked, so the edit action runs on cleared
        // state.
        orderViewModel.reset()
        orderViewModel.onEditDeliveryCardClicked()
      }

      setupDrawer(R.id.drawerMemberNibCard, toolbar)
    }

    cardViewModel.apply {
      // Sets the current value again so that observers are notified
      val current = event.get()
      event.set(null)
      event.set(current)
      resetOrderingState()
      showLoading.i(false)
      showError.i(false)
    }

    with(orderViewModel) {
      navigationEvent.observe(viewLifecycleOwner, ::handleNavigation)
      // Runs only once per view model instance
      if (!started) {
        // The flag is set before reset. A view recreated while this view model survives then skips
        // the block.
        started = true
        reset()
        cardOrderingEnabled.i(featureToggles.isEnabled(Feature.CARD_ORDERING))
      }
    }
  }

  /**
   * Only NavigateTo events navigate, with the page and extras passed as a Pair. Null and any other
   * event are ignored.
   */
  private fun handleNavigation(event: MemberNibCardViewModel.NavigationEvent?) =
    when (event) {
      is MemberNibCardViewModel.NavigationEvent.NavigateTo -> navigateTo(
        event.pageToNavigate to event.extras
      )

      else -> Unit
    }
}
