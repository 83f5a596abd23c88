/*
 * Shows the extras benefits list in a staggered grid, with swipe-to-refresh, an error layout and a
 * header that toggles the parent's bottom sheet. Data comes from two view models: a
 * CoverAndExtrasViewModel owned by the parent fragment, and a CoverViewModel owned by this
 * fragment. onCreateView must run first, because it creates the binding and feeds the parent's
 * loading flag into combinedLiveData. onViewCreated then builds the adapter and observes the
 * LiveData sources with the view's lifecycle. It pushes item lists into the adapter and load
 * states into the refresh spinner and error layout. A chosen member comes back through
 * onItemSelected, which stores the choice and asks the view model to switch.
 */
package app.benefits.viewholder

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.account.menu.HomeNavigator
import app.account.menu.ItemSelectionListener
import app.benefits.header.LoadState
import app.navigation2.BaseFragment
import app.navigation2.CoverExtrasHost
import app.productinfo.ActionHandler
import app.ui.binding.SwipeRefreshBinding
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel
import dagger.hilt.android.AndroidEntryPoint
import feedback.UsabillaLauncher
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExtrasFragment : ExtrasFragmentBase(), ItemSelectionListener {
    /**
     * The owner is requireParentFragment, so this instance is shared by everything that uses the
     * same parent as owner. Reading it throws IllegalStateException when this fragment has no
     * parent fragment.
     */
    val coverViewModel: CoverAndExtrasViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    val viewModel by viewModels<CoverViewModel>()
    private lateinit var benefitsAdapter: BenefitsAdapter
    lateinit var binding: SwipeRefreshBinding

    @Inject
    lateinit var navigator: UsabillaLauncher

    val columnSpacing by lazy {
        requireContext().resources.getDimensionPixelOffset(R.dimen.medium_space)
    }

    val spanCount: Int by lazy {
        // screen width determines how many columns fit
        val displayMetrics = requireContext().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // show at least one column
        max(screenWidth.floorDiv(columnSpacing), 1)
    }

    val mainNavigatorLazy = lazy(CoverCallback(this, 3))

    val analytics get() = screenTracker

    val recyclerInset: Int by lazy {
        requireContext().resources.getDimensionPixelOffset(R.dimen.recycler_horizontal_padding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with no parent and attachToRoot false, so only the returned root
        // gets attached to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.benefits_fragment, null, false)
        // The view model outlives the view, so this method runs again whenever the view is
        // recreated. MediatorLiveData throws if a source that is already added is added again with
        // a new observer, and a kept old source would feed stale values, so the old source must be
        // removed first.
        val showLinearProgressBar = coverViewModel.loading
        // swap the previous progress bar source of the combined state for the current one
        viewModel.showLinearProgressBarSource?.let { viewModel.combinedLiveData.removeSource(it) }
        viewModel.showLinearProgressBarSource = showLinearProgressBar
        // MemberFlowCallback with a non-zero type reads each emitted value as the loading Boolean
        // and recomputes combinedLiveData from it.
        viewModel.combinedLiveData.addSource(
            showLinearProgressBar,
            Observer<Boolean>(MemberFlowCallback(viewModel, 1)),
        )
        binding.viewModel = viewModel
        // The view's lifecycle is used so that bound LiveData stops updating views once the view
        // is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // This runs only on tablets at creation; the coverState observer below applies the same
        // padding on any device whenever that state changes.
        if (isTablet()) {
            updatePaddingToBottom(binding.recyclerView)
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // This hides the error layout on LOADING, and errorSource shows it on ERROR or ERROR_403,
        // so it stays visible from a failure until the next load starts.
        viewModel.stateSource.observe(
            viewLifecycleOwner,
            Observer {
                if (it == LoadState.LOADING) {
                    binding.errorLayout.root.visibility = View.GONE
                }
            },
        )
        viewModel.selectionEvent.observe(
            viewLifecycleOwner,
            Observer {
                // The event value is reported as its accountId under "memberId"; a null value
                // sends null params.
                lifecycleScope.launch {
                    analytics.trackEvent(
                        "member_selection_dialog_impression",
                        it?.let { item -> mapOf("memberId" to item.accountId) },
                        screen = AnalyticsScreen.EXTRAS,
                    )
                }
            },
        )
        // These refreshes go through onRetryClicked, so each is tracked as "retry_clicked", unlike
        // retryEvent below, which refreshes without tracking.
        viewModel.refreshEvent.observe(
            viewLifecycleOwner,
            Observer {
                lifecycleScope.launch {
                    onRetryClicked()
                }
            },
        )
        viewModel.headerState.observe(
            viewLifecycleOwner,
            Observer {
                if (it == LoadState.ERROR) {
                    binding.headerBinding.root.setOnClickListener {
                        coverViewModel.toggleBottomSheetDisplay()
                    }
                }
            },
        )

        // This is false when the capabilities, or any nested part down to showLimitResetDate, is
        // null.
        val hasRembursementLimit =
            viewModel
                .capabilityRepository
                .getCapabilities()
                ?.benefits
                ?.remaining
                ?.showLimitResetDate ?: false

        // The adapter gets the limit flag, an ActionHandler for this fragment, a call-action
        // lambda that casts a CoverCallback result to CoverExtrasHost, and a lambda that opens the
        // member selection dialog.
        benefitsAdapter =
            BenefitsAdapter(
                hasRembursementLimit,
                ActionHandler(4, this),
                { action -> (CoverCallback(this, 2)() as CoverExtrasHost).startCallAction(action, AnalyticsScreen.EXTRAS) },
                {
                    lifecycleScope.launch {
                        viewModel.showMemberSelectionDialog()
                    }
                },
            )

        with(binding.recyclerView) {
            // With no item animator, each submitList change is drawn at once, without change
            // animations.
            itemAnimator = null
            adapter = benefitsAdapter

            layoutManager = staggeredGridLayoutManager()
        }

        binding.errorLayout.confirmButton.setOnClickListener {
            onRetryClicked()
        }

        binding.headerBinding.root.setOnClickListener {
            lifecycleScope.launch {
                coverViewModel.toggleBottomSheetDisplay()
            }
        }

        val color = view.context.getColor(R.color.cdp_green)
        binding.refreshLayout.setColorSchemeColors(color)
        // A pull refresh calls refresh with no arguments, so isUserInitiated is left at the view
        // model's default, unlike the retry paths.
        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                viewModel.refresh()
            }
        }

        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Every list that arrives stops the spinner, an empty one included, so a finished
                // load always clears the refresh state.
                binding.refreshLayout.isRefreshing = false
                benefitsAdapter.submitList(it)
            },
        )

        viewModel.dialogEvent.observe(
            viewLifecycleOwner,
            Observer {
                (it as? ArrayList<out Parcelable>)?.let((CoverCallback(this, 4)() as HomeNavigator)::showAccountsDialog)
            },
        )

        viewModel.errorSource.observe(
            viewLifecycleOwner,
            Observer {
                // Only ERROR, ERROR_403 and LOADING change the spinner or error layout; every
                // other state leaves both as they are.
                when (it) {
                    LoadState.ERROR, LoadState.ERROR_403 -> {
                        binding.errorLayout.root.visibility = View.VISIBLE
                        binding.refreshLayout.isRefreshing = false
                    }
                    LoadState.LOADING -> {
                        binding.refreshLayout.isRefreshing = true
                    }
                    else -> {}
                }
            },
        )

        coverViewModel.benefits.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    // Only the parent's ERROR state removes all root padding; other states leave
                    // the padding alone.
                    BenefitsPageState.ERROR -> {
                        binding.root.setPadding(0, 0, 0, 0)
                        binding.root.requestLayout()
                    }
                    else -> {}
                }
            },
        )

        coverViewModel.coverState.observe(
            viewLifecycleOwner,
        ) {
            updatePaddingToBottom(binding.recyclerView)
        }
        // The benefits the cover screen loads (BenefitScreenLoader) fill the list, as the older lambdas' kind 6 did.
        coverViewModel.currentBenefitContentData.observe(viewLifecycleOwner) { viewModel.refresh(false, it) }
        viewModel.retryEvent.observe(viewLifecycleOwner, Observer<Boolean?> {
            // Only true triggers a refresh, so null and false, which may be sent to reset the
            // event, do nothing.
            if (it == true) {
                lifecycleScope.launch {
                    viewModel.refresh(isUserInitiated = true)
                }
            }

        })
    }

    /**
     * The error layout's confirm button and refreshEvent both call this, so each retry is tracked
     * before a user-initiated refresh.
     */
    fun onRetryClicked() {
        // report the analytics event
        analytics.trackEvent(
            "retry_clicked",
            context = requireActivity(),
            screen = AnalyticsScreen.EXTRAS,
        )

        viewModel.refresh(isUserInitiated = true)
    }

    /**
     * The id is stored before selectItem runs. SharedPreferences.apply updates memory at once, so
     * a later loadMembers reads this value, sees it above zero and hands over to selectItem
     * instead of rebuilding the list. Clearing showDialogEvent drops any pending dialog request.
     */
    override fun onItemSelected(selectionId: Int) {
        val editor = viewModel.preferences.edit()
        editor.putInt("selected_member_policy", selectionId)
        editor.apply()
        viewModel.showDialogEvent.value = null
        val memberId = viewModel.selectItem(selectionId)
        analytics.trackEvent(
            "extras_member_selected",
            params = mapOf("memberId" to memberId),
            context = requireActivity(),
            screen = AnalyticsScreen.EXTRAS,
        )
    }

    /**
     * Calculate the number of columns that may be shown in the recycler.  This number correlates to the screen width;
     * the wider the screen the more columns might be shown.
     *
     * @return a layout manager with that number of columns
     */
    private fun staggeredGridLayoutManager(): StaggeredGridLayoutManager {
        val context = requireContext()
        val displayMetrics = context.resources.displayMetrics
        // The column count is the screen width divided by this dimension, floored and raised to at
        // least 1. For example, a 1080 px screen with a 400 px dimension gives 2 columns, and a
        // dimension wider than the screen gives 0, raised to 1.
        val columnWidth = context.resources.getDimensionPixelOffset(R.dimen.medium_space)
        // show at least one column
        return StaggeredGridLayoutManager(
            max(Math.floorDiv(displayMetrics.widthPixels, columnWidth), 1), StaggeredGridLayoutManager.VERTICAL,
        )
    }
}
