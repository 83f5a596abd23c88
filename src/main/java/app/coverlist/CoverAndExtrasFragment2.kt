package app.coverlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import au.com.valdevan.features.mycover.CoverAndExtrasViewModel

import databinding.FragmentCoverAndExtrasBinding

import app.feed.ui.FeedSpanSizeLookup
import au.com.valdevan.features.main.MainActivity

import java.lang.ref.WeakReference

/**
 * CoverAndExtrasFragment
 *
 * Shows the cover items in a grid and the extras in a list.
 */
class CoverAndExtrasFragment2 : HiltFragmentBase() {

    /**
     * layoutBinding
     *
     * Binding of the fragment's layout.
     */
    lateinit var layoutBinding: FragmentCoverAndExtrasBinding

    /**
     * extrasViewModel
     *
     * Backing view model of the layout.
     */
    val extrasViewModel: CoverListViewModel by viewModels()

    /**
     * coverViewModel
     *
     * Provides the benefits and footer content.
     */
    val coverViewModel : CoverAndExtrasViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * View model shared with the parent activity.
     */
    private val sharedViewModel : StateHolderViewModel by activityViewModels()

    /**
     * The click reads gridAdapter only when a click arrives, so the lazy router is not looked up
     * while the fragment itself is being constructed.
     */
    val contentAdapter = MyCoverAdapter(CoverUiCallbacks(this, 4))

    val extrasAdapter = MyCoverAdapter(CoverUiCallbacks(this, 5), 0)

    /**
     * gridAdapter.
     *
     * The activity's deep link router, which handles the clicked items' actions.
     */
    val gridAdapter = lazy {
        // Looked up on the first click, after the fragment is attached.
        (requireActivity() as MainActivity).deepLinkRouter
    }

    /**
     * onCreateView
     *
     * Inflates the layout and binds it to [extrasViewModel].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?,
    ): View {

        // Inflated with no parent and not attached; the returned root is attached by the fragment
        // manager.
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cover_and_extras, null, false)
        // The shared view model is held weakly, so a read through stateHolder may find it cleared.
        extrasViewModel.stateHolder = WeakReference(sharedViewModel)

        // Feed the progress bar state of the cover view model into the extras view model
        val showLinearProgressBar = coverViewModel.loading
        // The view model can outlive this view, so this runs again on each view recreation. The
        // old source is removed first because adding the same LiveData again with a new observer
        // lambda throws IllegalArgumentException.
        val previousSource = extrasViewModel.linearProgressSource
        val linearProgressVisible = extrasViewModel.linearProgressVisible
        if (previousSource != null) {
            linearProgressVisible.removeSource(previousSource)
        }
        extrasViewModel.linearProgressSource = showLinearProgressBar
        linearProgressVisible.addSource(showLinearProgressBar) { linearProgressVisible.value = it }

        layoutBinding.viewModel = extrasViewModel
        // Binding updates follow the view's lifecycle and stop on onDestroyView.
        layoutBinding.lifecycleOwner = viewLifecycleOwner


        if (isTablet()) {
            updatePaddingToBottom(layoutBinding.nestedScrollView)
        }
        return layoutBinding.root
    }

    /**
     * onViewCreated
     *
     * Observes both view models, sets up the recycler views,
     * the footer button and swipe to refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // All observers use viewLifecycleOwner, so they are dropped with the view and not stacked
        // when it is recreated.
        extrasViewModel.loadState.observe(viewLifecycleOwner) {
            CoverUiCallbacks(this, 6)(it)
        }

        extrasViewModel.loadStateLive.observe(viewLifecycleOwner) {
            CoverUiCallbacks(this, 1)(it)
        }

        extrasViewModel.headingItemsLive.observe(viewLifecycleOwner) { CoverUiCallbacks(this, 9)(it) }

        extrasViewModel.detailItemsLive.observe(viewLifecycleOwner) { CoverUiCallbacks(this, 7)(it) }

        extrasViewModel.selectedDetailLinkLive.observe(viewLifecycleOwner) { CoverUiCallbacks(this, 8)(it) }

        extrasViewModel.errorEventLive.observe(viewLifecycleOwner) { CoverUiCallbacks(this, 2)(it) }

        extrasViewModel.refreshEventLive.observe(viewLifecycleOwner) { CoverUiCallbacks(this, 10)(it) }

        coverViewModel.currentCoverContentData.observe(viewLifecycleOwner) { if (it != null) CoverUiCallbacks(this, 3)(it) }

        coverViewModel.coverState.observe(viewLifecycleOwner) { layoutBinding.section.root.isVisible = it != null }

        val context = requireContext()
        val dpi = context.resources.displayMetrics
        val itemWidth = context.resources.getDimensionPixelOffset(R.dimen.shadow_item_width)
        // For example, 1080 px width and 320 px items give 3 spans. A screen narrower than one
        // item gives 0, raised to 1 because GridLayoutManager rejects a span count below 1.
        val spanCount = Math.floorDiv(dpi.widthPixels, itemWidth).coerceAtLeast(1)

        // Set up grid recycler
        layoutBinding.gridRecycler.let { recycler ->

            val layoutManager =
                GridLayoutManager(requireContext(), spanCount)


            // Section rows fill the row; other items take one of spanCount columns.
            layoutManager.spanSizeLookup = FeedSpanSizeLookup(spanCount, 2, this)

            recycler.layoutManager = layoutManager
            recycler.adapter = contentAdapter
            // Both lists scroll with the enclosing NestedScrollView instead of on their own.
            recycler.isNestedScrollingEnabled = false
        }

        // Set up the 'extras' recycler
        layoutBinding.extrasRecycler.let { recycler ->

            val layoutManager =
                LinearLayoutManager(requireContext())

            recycler.layoutManager = layoutManager
            recycler.adapter = extrasAdapter
            recycler.isNestedScrollingEnabled = false
        }

        layoutBinding.section.button.setOnClickListener {
            coverViewModel.coverState.value?.let { CoverUiCallbacks(this, 4)(it) }
        }

        // Set up swipe to refresh
        layoutBinding.refreshLayout.let { refreshLayout ->

            // Attach theme color
            val themeColor = view.context.getColor(R.color.brand_orange)
            refreshLayout.setColorSchemeColors(themeColor)

            // Bind refresh event
            refreshLayout.setOnRefreshListener { CoverUiCallbacks(this, 0)(null); extrasViewModel.refresh(true) }
        }
    }
}
