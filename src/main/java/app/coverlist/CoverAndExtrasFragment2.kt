package app.coverlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.benefits.viewholder.CoverViewModel
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel

import databinding.FragmentCoverAndExtrasBinding

import insets.applyWindowInsets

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
    private lateinit var layoutBinding: FragmentCoverAndExtrasBinding

    /**
     * extrasViewModel
     *
     * Backing view model of the layout.
     */
    val extrasViewModel: CoverViewModel by viewModels()

    /**
     * coverViewModel
     *
     * Provides the benefits and footer content.
     */
    val coverViewModel : CoverAndExtrasViewModel by viewModels()

    /**
     * View model shared with the parent activity.
     */
    private val sharedViewModel : StateHolderViewModel by activityViewModels()

    /**
     * The lambda reads gridAdapter only when a click arrives, so the lazy handler is not built
     * while the fragment itself is being constructed.
     */
    private val coverAdapter = MyCoverAdapter { gridAdapter.onCoverItemClick(it) }

    private val extrasAdapter = ExtrasAdapter { gridAdapter.onExtraItemClick(it) }

    /**
     * gridAdapter.
     *
     * Lazily created handler for the events of this fragment.
     */
    private val gridAdapter: ParentFragmentProvider by lazy {
        // Created on first use, which happens in onViewCreated or on a click, both after the
        // fragment exists.
        ParentFragmentProvider(this)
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
        val showLinearProgressBar = coverViewModel.showLinearProgressBar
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


        if (shouldApplyWindowInsets()) {
            applyWindowInsets(layoutBinding.nestedScrollView)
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
            gridAdapter.onLoadState(it)
        }

        extrasViewModel.loadStateLive.observe(viewLifecycleOwner) {
            gridAdapter.onLoadStateLive(it)
        }

        extrasViewModel.headingItemsLive.observe(viewLifecycleOwner) { gridAdapter.onHeadings(it) }

        extrasViewModel.detailItemsLive.observe(viewLifecycleOwner) { gridAdapter.onDetails(it) }

        extrasViewModel.selectedDetailLinkLive.observe(viewLifecycleOwner) { gridAdapter.onLink(it) }

        extrasViewModel.errorEventLive.observe(viewLifecycleOwner) { gridAdapter.onError(it) }

        extrasViewModel.refreshEventLive.observe(viewLifecycleOwner) { gridAdapter.onRefresh(it) }

        coverViewModel.benefitsSource.observe(viewLifecycleOwner) { gridAdapter.onBenefitsSource(it) }

        coverViewModel.bottomFloatSource.observe(viewLifecycleOwner) { gridAdapter.onFooterDataSource(it) }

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


            // The adapter is given the same spanCount captured above, so its span sizes stay
            // within the grid's width.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    coverAdapter.getSpanSize(position, spanCount)
            }

            recycler.layoutManager = layoutManager
            recycler.adapter = coverAdapter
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
            gridAdapter.onFooterClicked(it)
        }

        // Set up swipe to refresh
        layoutBinding.refreshLayout.let { refreshLayout ->

            // Attach theme color
            val themeColor = view.context.getColor(R.color.brand_orange)
            refreshLayout.setColorSchemeColors(themeColor)

            // Bind refresh event
            refreshLayout.setOnRefreshListener { gridAdapter.onRefreshed() }
        }
    }
}
