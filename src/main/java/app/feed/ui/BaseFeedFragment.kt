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
import app.common.ClickAction
import app.common.ObserverAction
import app.factory.ViewModelFactory
import app.navigation2.TabScreen
import app.navigation2.TopLevelFragment
import app.recycler.FeedScrollListener
import app.recycler.GridSpacingDecoration
import app.tasks.ScreenTask
import app.ui.binding.CollapsingScreenBinding
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.widget.SearchBarScrollingBehavior
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.FeedType
import au.com.valdevan.features.main.MainActivity

abstract class BaseFeedFragment : TopLevelFragment(), TabScreen {

    var binding: CollapsingScreenBinding? = null
    
    /**
     * The first access creates the view model through viewModelOwner, using the factory from
     * FeedFragmentProvider.
     */
    val viewModel: FeedViewModel
        get() = viewModelOwner.value
    
    val viewModelOwner = viewModels<FeedViewModel>(factoryProducer = FeedFragmentProvider(this, 0))

    val mainActivityLazy = lazy(FeedFragmentProvider(this, 1))

    val feedIdLazy = lazy(FeedFragmentProvider(this, 2))
    val searchLazy = lazy(FeedFragmentProvider(this, 3))

    abstract fun getFeedType(): FeedType

    /**
     * The when is exhaustive over FeedType, so any new feed type needs its own analytics screen
     * here.
     */
    fun getAnalyticsScreen(): AnalyticsScreen {
        return when (getFeedType()) {
            FeedType.Home -> AnalyticsScreen.HOME_PAGE
            FeedType.MyHealth -> AnalyticsScreen.HEALTH
        }
    }

    abstract fun getFeedKey(): String
    
    fun openAction(action: ActionV2) {
        (mainActivityLazy.value as MainActivity).viewComponentNavigationModel.navigate(action)
    }
    
    /**
     * Shows the search bar fully and unscrolled, and forgets which card positions were already
     * viewed.
     */
    fun resetListScrollingState() {
        binding!!.searchHeader.searchBarBackground.alpha = 1.0f
        binding!!.searchHeader.searchBarContainer.y = 0.0f
        viewModel.viewedCardPositions.clear()
        val layoutParams = binding!!.searchHeader.searchBarContainer.layoutParams
        // If the layout params are not this type, the behavior's scrolled distance stays as it is.
        val params = layoutParams as? C1.e_2
        if (params != null) {
            val behavior = params.a as? SearchBarScrollingBehavior
            behavior?.scrolledDistance = 0
        }
    }

    val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedFragmentCallback(this, 0))
    val adapterLazy = lazy(FeedFragmentProvider(this, 4))

    var navigationHolder: FeedNavigation? = null
    var factoryHolder: ViewModelFactory? = null

    /**
     * Top padding is always applied. Bottom padding on both lists is applied only when busy or on
     * a tablet.
     */
    open fun applyWindowInsets() {
        val binding = this.binding!!
        updatePaddingToTop(binding.appbar, false, binding.appbarContent)
        if (isTablet() || viewModel.isTabletDelegate) {
            updatePaddingToBottom(binding.feedItemList, false)
            updatePaddingToBottom(binding.feedLoadingItemList, false)
        }
    }

    open fun setupListScrolling() {
        val feedItemList = binding!!.feedItemList
        feedItemList.n()
        feedItemList.j(
            FeedScrollListener(
                ::resetListScrollingState,
                viewModel::trackOnStandardContentCardViewed,
                2
            )
        )
    }

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedFragmentCallback(this, 1))

    /**
     * onCreate, onCreateView and onDestroyView are final. Subclasses customise the screen through
     * applyWindowInsets and setupListScrolling.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        m0(B9.e_2())
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<CollapsingScreenBinding>(
            inflater,
            2131558620,
            container,
            false
        )
        // The binding must be stored before setup, because setupListScrolling and
        // applyWindowInsets read it through binding!!.
        this.binding = binding

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setAdapter(adapterLazy.value as FeedScreenAdapter)
        binding.setLoadingAdapter(FeedScreenLoadingAdapter())
        val spanCount = resources.getInteger(2131427341)
        binding.setDecoration(GridSpacingDecoration(spanCount))
        val feedItemList = binding.feedItemList
        feedItemList.itemAnimator = H2.o_2()
        val manager = GridLayoutManager(requireContext(), spanCount)
        // Enables item prefetching on the feed list's layout manager
        if (!manager.i) {
            manager.i = true
            manager.j = 0
            val recyclerView = manager.b
            if (recyclerView != null) {
                recyclerView.c.o()
            }
        }
        // Both grids use the same span count, and each lookup reads its own adapter from the
        // binding.
        manager.K = FeedSpanSizeLookup(spanCount, 0, binding)
        feedItemList.layoutManager = manager
        val loadingManager = GridLayoutManager(requireContext(), spanCount)
        loadingManager.K = FeedSpanSizeLookup(spanCount, 1, binding)
        val feedLoadingItemList = binding.feedLoadingItemList
        feedLoadingItemList.layoutManager = loadingManager
        // With no item animator, changes to the loading list appear without animation.
        feedLoadingItemList.itemAnimator = null
        // Swipe-to-refresh starts disabled. Its listener is attached later, in onViewCreated.
        binding.swipeRefresh.isEnabled = false

        viewModel.isRefreshing.observe(viewLifecycleOwner, ObserverAction(16, BindingObserver(13, binding)))

        setupListScrolling()

        applyWindowInsets()

        return this.binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so tracked cards are cleared here to let a recreated
        // view track them again.
        viewModel.trackedCards.clear()
        // Sets the window's status bar colour to 0, which is fully transparent, when the view is
        // destroyed.
        requireActivity().window.statusBarColor = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mainActivity = mainActivityLazy.value as MainActivity
        // This step is skipped while navigation is locked.
        if (!(mainActivity.isNavigationLocked.value as Boolean)) {
            mainActivity.m().g()
        }

        getTrackingHelper().trackScreen(requireActivity(), getAnalyticsScreen())

        binding!!.header.headerAction.setOnClickListener(ClickAction(21, this))

        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and is not
        // duplicated when the view is recreated.
        viewModel.headerContent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 9)))
        viewModel.loadingState.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 10)))
        viewModel.errorMessage.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 11)))
        viewModel.actionEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 12)))
        viewModel.navigationEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 0)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 1)))
        viewModel.coverEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 2)))
        viewModel.snackbarEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 3)))
        viewModel.promptState.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 4)))
        viewModel.permissionEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 5)))
        viewModel.scrollEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 7)))
        viewModel.refreshEvent.observe(viewLifecycleOwner, ObserverAction(16, FeedObserver(this, 8)))

        binding!!.swipeRefresh.setOnRefreshListener(FeedFragmentCallback(this, 2))

        // Posted to the container's queue, so the task runs after onViewCreated has returned.
        binding!!.feedContainer.post(ScreenTask(20, this))
    }
}
