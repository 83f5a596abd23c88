/*
 * Base fragment for a feed screen; subclasses supply the feed type and toolbar title. onCreateView
 * inflates the collapsing layout and sets up the adapters, grid managers, span lookups, scroll
 * tracking and insets. onViewCreated then tracks the screen, observes the view model's LiveData
 * and posts the first refresh. The view model, activity, adapter and handlers come from lazies
 * built by FeedLazyFactory. Methods that read binding need it set in onCreateView first.
 */
package app.feed.ui

import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.BindingObserver
import app.claim.FunctionObserver
import app.di.FactoryHolderB
import app.navigation2.TabScreen
import app.navigation2.TopLevelFragment
import app.recycler.FeedScrollListener
import app.recycler.GridSpacingDecoration
import app.ui.binding.CollapsingScreenBinding
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.widget.SearchBarScrollingBehavior
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.FeedType
import au.com.valdevan.features.main.MainActivity

abstract class BaseFeedFragment : TopLevelFragment(), TabScreen {

    lateinit var binding: CollapsingScreenBinding
    
    /**
     * The first read creates the FeedViewModel through viewModelOwner, scoped to this fragment.
     */
    val viewModel: FeedViewModel
        get() = viewModelOwner.value
    
    /**
     * The factory comes from invoking a FeedLazyFactory, whose result is cast to
     * ViewModelProvider.Factory; a result of any other type makes the cast throw.
     */
    val viewModelOwner = viewModels<FeedViewModel>(factoryProducer = { FeedLazyFactory(this, 0)() as androidx.lifecycle.ViewModelProvider.Factory })

    /**
     * Resolved once, on first access. mainActivity and openAction cast its value to MainActivity.
     */
    val mainActivityLazy = lazy(FeedLazyFactory(this, 1))

    /**
     * The hosting MainActivity, as mainActivityLazy gives it.
     */
    val mainActivity: MainActivity
        get() = mainActivityLazy.value as MainActivity

    val actionHandlerLazy = lazy(FeedLazyFactory(this, 2))
    val menuBinderLazy = lazy(FeedLazyFactory(this, 3))

    abstract val feedType: FeedType

    /**
     * Home maps to the home page screen and MyHealth to the health screen; the when has no else
     * branch.
     */
    fun getAnalyticsScreen(): AnalyticsScreen {
        return when (feedType) {
            FeedType.Home -> AnalyticsScreen.HOME_PAGE
            FeedType.MyHealth -> AnalyticsScreen.HEALTH
        }
    }

    abstract val toolbarTitle: String?
    
    fun openAction(action: ActionV2) {
        (mainActivityLazy.value as MainActivity).deepLinkRouter.handleActionV2(action)
    }
    
    /**
     * Makes the bottom bar fully visible at its resting position, forgets the viewed card
     * positions and zeroes the search bar behavior's scrolled distance, so scroll tracking starts
     * over. FeedScrollListener gets this method as a callback.
     */
    fun resetListScrollingState() {
        binding!!.bottomBar.composeTop.alpha = 1.0f
        binding!!.bottomBar.container.y = 0.0f
        viewModel.viewedCardPositions.clear()
        val layoutParams = binding!!.bottomBar.container.layoutParams
        val params = layoutParams as? androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
        if (params != null) {
            val behavior = params.behavior as? SearchBarScrollingBehavior
            behavior?.scrolledDistance = 0
        }
    }

    /**
     * Registered as a property initializer, because activity result launchers must be registered
     * before the fragment is created.
     */
    val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedResultHandler(this, 0))
    val adapterLazy = lazy(FeedLazyFactory(this, 4))

    var navigationHolder: FeedNavigation? = null
    var factoryHolder: FactoryHolderB? = null

    open fun applyWindowInsets() {
        val binding = this.binding!!
        updatePaddingToTop(binding.appBar, false, binding.collapsingToolbar)
        // Bottom padding for both lists is applied only on tablets or when the view model reports
        // few capabilities.
        if (isTablet() || viewModel.hasFewCapabilities) {
            updatePaddingToBottom(binding.list, false)
            updatePaddingToBottom(binding.secondaryList, false)
        }
    }

    open fun setupRecyclerView() {
        val feedItemList = binding.list
        // Clearing first keeps a repeated call from stacking a second scroll listener on the list.
        feedItemList.clearOnScrollListeners()
        feedItemList.addOnScrollListener(
            FeedScrollListener(
                ::resetListScrollingState,
                viewModel::trackOnStandardContentCardViewed,
                2
            )
        )
    }

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedResultHandler(this, 1))

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setReenterTransition(com.google.android.material.transition.MaterialFadeThrough())
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<CollapsingScreenBinding>(
            inflater,
            R.layout.fragment_feed,
            container,
            false
        )
        // Assigned before the setup below, so setupRecyclerView and applyWindowInsets find binding
        // set when they read it.
        this.binding = binding

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setToolbarState(viewModel)
        binding.setItems(adapterLazy.value as FeedListAdapter)
        binding.setFooterItems(HeroIllustrationAdapter())
        // One span count drives the spacing decoration and both grid managers, so the spans from
        // FeedSpanSizeLookup fit every grid.
        val spanCount = resources.getInteger(R.integer.feed_span_count)
        binding.setHeader(GridSpacingDecoration(spanCount))
        val feedItemList = binding.list
        feedItemList.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        val manager = GridLayoutManager(requireContext(), spanCount)
        // Enables item prefetching on the feed list's layout manager
        manager.isItemPrefetchEnabled = true
        // Layout type 0 sizes the feed list's items and type 1 the loading list's items; both read
        // their adapters through binding.
        manager.spanSizeLookup = FeedSpanSizeLookup(spanCount, 0, binding)
        feedItemList.layoutManager = manager
        val loadingManager = GridLayoutManager(requireContext(), spanCount)
        loadingManager.spanSizeLookup = FeedSpanSizeLookup(spanCount, 1, binding)
        val feedLoadingItemList = binding.secondaryList
        feedLoadingItemList.layoutManager = loadingManager
        feedLoadingItemList.itemAnimator = null
        // Pull to refresh starts disabled. Its refresh listener is attached later, in
        // onViewCreated.
        binding.refreshLayout.isEnabled = false

        viewModel.isRefreshing.observe(viewLifecycleOwner, FunctionObserver(16, BindingObserver(13, binding)))

        setupRecyclerView()

        applyWindowInsets()

        return this.binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel.seenCardIds.clear()
        // A color value of 0 makes the status bar fully transparent.
        requireActivity().window.statusBarColor = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mainActivity = mainActivityLazy.value as MainActivity
        if (!mainActivity.isNavRailEnabled) {
            mainActivity.supportActionBar?.hide()
        }

        screenTracker.trackScreen(requireActivity(), getAnalyticsScreen())

        // Tapping the header action sets the welcome-screen-seen flag back to false.
        binding!!.header.headerAction.setOnClickListener { viewModel.setHasSeenWelcomeScreen(false) }

        // Each observer is a FeedEventHandler built from this fragment and its own integer. Each
        // is tied to the view lifecycle, so it stops after onDestroyView.
        viewModel.headerContent.observe(viewLifecycleOwner, FeedEventHandler(this, 9))
        viewModel.loadingState.observe(viewLifecycleOwner, FeedEventHandler(this, 10))
        viewModel.isReadyState.observe(viewLifecycleOwner, FeedEventHandler(this, 11))
        viewModel.cardRemoved.observe(viewLifecycleOwner, FeedEventHandler(this, 12))
        viewModel.contentIds.observe(viewLifecycleOwner, FeedEventHandler(this, 0))
        viewModel.actionEvents.observe(viewLifecycleOwner, FeedEventHandler(this, 1))
        viewModel.impressions.observe(viewLifecycleOwner, FeedEventHandler(this, 2))
        viewModel.snackbarEvent.observe(viewLifecycleOwner, FeedEventHandler(this, 3))
        viewModel.promptState.observe(viewLifecycleOwner, FeedEventHandler(this, 4))
        viewModel.navigation.observe(viewLifecycleOwner, FeedEventHandler(this, 5))
        viewModel.scrollToIndex.observe(viewLifecycleOwner, FeedEventHandler(this, 7))
        viewModel.listChanges.observe(viewLifecycleOwner, FeedEventHandler(this, 8))

        binding.refreshLayout.setOnRefreshListener(FeedResultHandler(this, 2))

        // Posting runs the first refresh from the container's message queue, after the current
        // view setup has returned.
        binding!!.feedContainer.post { viewModel.refresh() }
    }
}
