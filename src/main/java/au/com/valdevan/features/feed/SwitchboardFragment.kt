/*
 * Shows the switchboard as a vertical staggered grid backed by the SwitchboardViewModel it shares
 * with its host activity. onCreateView hands the binding a fresh layout manager, the adapter and a
 * padding decoration. onViewCreated wires a scroll listener that reports the visible range to the
 * view model. It also routes three view-model event streams to SwitchboardCallback, each with its
 * own index. trackTileClick turns a feed item into an analytics event.
 */
package au.com.valdevan.features.feed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import au.com.valdevan.common.AnalyticsScreen
import app.ui.binding.RecyclerScreenBinding
import feedui.BaseSwitchboardFragment
import app.feed.ui.FeedItem
import app.feed.ui.SwitchboardViewModel
import app.feed.ui.SwitchboardAdapter
import app.feed.ui.SwitchboardCallback
import app.ui.recycler.ItemPaddingDecoration
import app.ui.recycler.VisibleItemsScrollListener

class SwitchboardFragment : BaseSwitchboardFragment() {
    val viewModel: SwitchboardViewModel by activityViewModels()
    /**
     * This is only valid between onCreateView and onDestroyView. Reading it outside that window
     * throws a NullPointerException.
     */
    val binding get() = _binding!!
    private var _binding: RecyclerScreenBinding? = null
    /**
     * The adapter is created once per fragment instance and is reused when the view is recreated.
     */
    private val scrollListener: SwitchboardAdapter = SwitchboardAdapter(this)
    val sectionSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.fragment_switchboard_section_spacing)
    }
    private val tileMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.grid_space_small)
    }
    /**
     * Every read builds a new manager, so a recreated view never reuses one still attached to the
     * previous RecyclerView.
     */
    private val layoutManager: StaggeredGridLayoutManager
        get() = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    // The host activity, which opens the cards' actions.
    val emptyStateView = lazy { requireActivity() }
    /**
     * A tablet gets 3 columns in landscape and 2 otherwise. A phone reads the count from an
     * integer resource. The value is computed once, on first read.
     */
    private val columnCount by lazy {
        if (requireContext().resources.getBoolean(R.bool.is_tablet)) {
            when (requireContext().resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> 3
                else -> 2
            }
        } else {
            resources.getInteger(R.integer.switchboard_column_count)
        }
    }

    private val spanCount: Int
        get() = columnCount

    companion object {
        // The column count for the adapter, which sizes its cards by it.
        fun getColumnCount(fragment: SwitchboardFragment): Int = fragment.columnCount
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RecyclerScreenBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.layoutManager = layoutManager
        binding.listAdapter = scrollListener
        binding.itemDecoration = ItemPaddingDecoration(requireContext())
        // The adapter's extra space is set later from the message queue, after this method has
        // returned the view.
        binding.recyclerView.post {
            scrollListener.setExtraSpaceForUnblockTouch(
                requireContext()
            )
        }
        updatePaddingToBottom(binding.recyclerView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the visible items keeps the view model from holding positions that belong to
        // the destroyed list.
        viewModel.visibleItems.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            it.findNavController().navigateUp()
        }
        // With no animator, item updates are applied without change animations.
        binding.recyclerView.itemAnimator = null
        // Any earlier scroll listeners are removed so that only the visible-range reporter below
        // stays attached.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(VisibleItemsScrollListener { first: Int?, last: Int? ->
            viewModel.onItemsVisible(first, last)
        })
        // Observers tied to viewLifecycleOwner are removed in onDestroyView, so a recreated view
        // does not add duplicates.
        viewModel.clickEvents.observe(viewLifecycleOwner, Observer {
            SwitchboardCallback(this, 0)(it)
        })
        viewModel.clickEventsLive.observe(viewLifecycleOwner, Observer {
            SwitchboardCallback(this, 1)(it)
        })
        viewModel.pendingEventsLive.observe(viewLifecycleOwner, Observer {
            SwitchboardCallback(this, 2)(it)
        })
    }

    /**
     * The event always carries the two fixed tealium keys. content_order is added only when
     * firstPosition is non-null; for example, position 3 gives content_order=3. The label comes
     * from the first secondary action's analytics and falls back to "" when it is missing.
     */
    fun trackTileClick(it: FeedItem) {
        val properties = mutableMapOf<String, Any?>(
            "tealium_event" to "link_click",
            "tealium_event_type" to "activity"
        )
        it.firstPosition?.let { position ->
            properties["content_order"] = position
        }
        screenTracker.trackEvent(
            (it.secondaryActions.firstOrNull() as au.com.valdevan.domain.model.ActionV2?)?.analytics?.label ?: "",
            properties,
            context = requireActivity(),
            screen = AnalyticsScreen.SWITCHBOARD
        )
    }

}
