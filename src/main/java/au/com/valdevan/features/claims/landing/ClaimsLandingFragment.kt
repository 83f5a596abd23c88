/*
 * Runs the claims home list, a swipe-to-refresh RecyclerView whose rows come from the view model
 * and are matched to layouts by class. onCreateView inflates the binding and hands it the view
 * model, the row table and the item decoration. It also tunes view recycling, sets the app bar and
 * padding, and starts a claims fetch. onViewCreated then connects the view model's LiveData
 * streams to navigation, the refresh spinner, snackbars, scrolling and ClaimsLandingCallback
 * handlers. It also wires the fab, help, retry, menu and refresh controls. binding is non-null
 * from onCreateView until onDestroyView clears it.
 */
package au.com.valdevan.features.claims.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import app.ui.binding.RefreshableListBinding as FragmentClaimsLandingBinding
import claimslanding.ClaimsItemDecoration
import app.claims.home.ClaimsHomeClickListener
import app.claims.home.ClaimsHomeViewModel
import app.claims.home.ClaimsLandingCallback
import app.claims.home.ClaimsLandingItemHandler
import app.claims.home.Hilt_ClaimsLandingFragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import extensions.applyBottomPaddingWithKeyboardAwareness
import extensions.applyFabBottomMargin
import extensions.setUpAppBar
import popups.ClaimsPopup
import app.benefits.header.ClaimCard as ClaimsActivityItem
import app.benefits.header.ActionItem as ClaimsLandingHeader
import shared.DynamicItem
import shared.PublishedClaim
import app.benefits.header.DateItem as PublishedQuickClaim

@AndroidEntryPoint
class ClaimsLandingFragment : Hilt_ClaimsLandingFragment() {
    val viewModel by viewModels<ClaimsHomeViewModel>()
    /** Set by the injector (Hilt_ClaimsLandingFragment) from the activity's main-screen handler. */
    lateinit var toolbarHelper: app.feed.ui.MainScreenNavigationHandler
    var binding: FragmentClaimsLandingBinding? = null
    /**
     * Passes whatever claim object it receives to the view model unchanged.
     */
    val onClaimClicked: (Any) -> Unit = { claim -> viewModel.onClaimClicked(claim) }
    /** The landing rows' tap handler (ClaimsLandingItemHandler 0: opens the claims form). */
    val pageListener = ClaimsLandingItemHandler(0, this)
    private var popup: ClaimsPopup? = null

    /**
     * Maps each row class to a binding variable id and a layout, and is handed to the binding as
     * its onRefresh value. DynamicItem rows get a bind callback that sets nothing.
     */
    private val viewDataModels =
        OnItemBindClass<Any>().apply {
            map(ClaimsLandingHeader::class.java, 42, R.layout.alert_layout)
            map(
                ClaimsActivityItem::class.java,
                13,
                R.layout.item_benefits_header_card_claim,
            )
            map(PublishedClaim::class.java, 1, R.layout.claims_landing_empty_item)
            map(
                PublishedQuickClaim::class.java,
                19,
                R.layout.claims_landing_date_item,
            )
        }.map(DynamicItem::class.java) { _, _, _ -> }

    private val recyclerViewItemDecoration =
        ClaimsItemDecoration(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FragmentClaimsLandingBinding>(inflater, R.layout.fragment_claims_landing, container, false)
        screenTracker.trackScreen(requireActivity(), AnalyticsScreen.CLAIMS_HOME)

        binding!!.setPresenter(viewModel)
        binding!!.setOnRefresh(viewDataModels)
        binding!!.setItemDecoration(recyclerViewItemDecoration)
        binding!!.lifecycleOwner = viewLifecycleOwner

        // A fixed size lets adapter changes skip re-measuring the RecyclerView itself. Up to 20
        // off-screen rows stay bound before they are handed to the pool.
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.setItemViewCacheSize(20)

        // Set a pool with custom max sizes per item layout
        val pool = RecyclerView.RecycledViewPool()
        // This adapter uses each row's layout id as its view type, so these layout ids are the
        // pool keys. Types not listed keep the pool's default limit of 5.
        pool.setMaxRecycledViews(R.layout.claims_landing_date_item, 10)
        pool.setMaxRecycledViews(R.layout.item_benefits_header_card_claim, 20)
        binding!!.recyclerView.setRecycledViewPool(pool)

        setUpAppBar(binding!!.appBar, false, contentView = binding!!.collapsingToolbar)

        // On tablets no extra bottom content padding is added; the fab is passed as the anchor in
        // both cases.
        applyBottomPaddingWithKeyboardAwareness(
            binding!!.recyclerView,
            addBottomContentPadding = !isTablet(),
            anchorView = binding!!.fab,
        )

        // Extra bottom spacing for the fab in dual pane layouts.
        if (isTablet()) {
            applyFabBottomMargin(binding!!.fab, dimenRes = R.dimen.extend_cover_fab_margin)
        }

        // Runs on every view creation, so coming back to this screen from the back stack fetches
        // again.
        viewModel.fetchClaimsOnResume()

        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        // loadingStatus has two observers: this one drives the spinner, and a later one passes the
        // same value to ClaimsLandingCallback kind 3.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { refreshing ->
            binding!!.swipeRefresh.isRefreshing = refreshing
        }
        viewModel.claimsHome.observe(viewLifecycleOwner) {
            // Each new list value replays the layout animation on the next layout pass.
            binding!!.recyclerView.scheduleLayoutAnimation()
        }
        // The rows' and alerts' actions (ClaimsLandingStateMapper) go to the app's action router.
        viewModel.refreshAction.observe(viewLifecycleOwner) { ClaimsLandingCallback(this, 0)(it) }
        viewModel.header.observe(viewLifecycleOwner) { ClaimsLandingCallback(this, 2)(it) }
        viewModel.loadingStatus.observe(viewLifecycleOwner) { ClaimsLandingCallback(this, 3)(it) }
        viewModel.fabAction.observe(viewLifecycleOwner) { ClaimsLandingCallback(this, 4)(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Snackbar.make(binding!!.root, message, Snackbar.LENGTH_LONG).show()
        }
        viewModel.scrollToTop.observe(viewLifecycleOwner) {
            binding!!.recyclerView.smoothScrollToPosition(0)
        }

        binding!!.fab.setOnClickListener {
            val action = ClaimsLandingFragmentDirections.actionClaimsLandingFragmentToClaimsFormFragment()
            findNavController().navigate(action)
        }

        binding!!.helpLayout.helpButton.setOnClickListener {
            viewModel.onHelpClicked()
        }
        // The error box's button reloads the claims (ClaimsHomeClickListener kind 1; a guess: the
        // screen's only reload button).
        binding!!.includedSection.confirmButton.setOnClickListener(ClaimsHomeClickListener(this, 1))
        // Returning true marks the menu item as handled; any other id returns false and falls
        // through to default handling.
        binding!!.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_claim_list -> {
                    findNavController().navigate(ClaimsLandingFragmentDirections.actionClaimsLandingFragmentToClaimsListFragment())
                    true
                }
                else -> false
            }
        }
        binding!!.swipeRefresh.setColorSchemeColors(view.context.getColor(R.color.claims_refresh_indicator))
        // A pull asks for a refresh with showLoader true. The spinner it starts is switched off
        // only when loadingStatus emits false.
        binding!!.swipeRefresh.setOnRefreshListener {
            viewModel.refreshPendingClaims(showLoader = true)
        }
    }

    /**
     * LiveData observers tied to viewLifecycleOwner are already removed at this point, so none of
     * their binding!! calls can run after binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
