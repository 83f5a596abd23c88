/*
 * Shows the inbox message list with search, a category filter, pull-to-refresh and a retry button.
 * onCreateView inflates the feed layout, binds InboxViewModel as the refresh state and a lazily
 * made ViewBinder as the feed page, and switches the window to adjust-pan. onDestroyView restores
 * the previous soft input mode. onViewCreated wires the back callback, toolbar menu, search view,
 * view model observers and a scroll listener. The view model's LiveData drive the toolbar title,
 * action handling, the refresh spinner and the category label.
 */
package au.com.valdevan.features.inbox.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import com.google.android.material.transition.MaterialSharedAxis
import app.benefits.header.NavigationHandler
import app.ui.binding.AbstractFeedScreenBinding
import app.inbox.InboxFragmentBase
import app.inbox.InboxMenuHandler
import app.inbox.InboxFragmentClickListener
import app.inbox.InboxViewModel
import insets.applyPaddingToBottom
import insets.applyPaddingToTop
import javax.inject.Inject
import menus.tintMenu
import app.ui.WindowInputMode as SoftInputModeHelper
import app.ui.TransitionNameBinder as ViewBinder
import app.inbox.InboxFragmentCallback
import app.inbox.InboxFragmentObserver
import app.inbox.InboxSearchObserver
import app.inbox.OnSuccess

open class InboxFragment : InboxFragmentBase() {

    /**
     * binding and searchView are reassigned on every onCreateView. searchView comes from the
     * menuInboxSearch menu item's action view, so that item must carry a SearchView.
     */
    lateinit var binding: AbstractFeedScreenBinding
    @Inject
    lateinit var softInputModeHelper: SoftInputModeHelper
    @Inject
    lateinit var contentHelper: NavigationHandler
    lateinit var searchView: SearchView
    val viewModel: InboxViewModel by viewModels()
    @JvmField val lazyMenuHandler: Lazy<Any?> = lazy(InboxFragmentCallback(this, 0))
    /**
     * The lazy keeps one ViewBinder for the fragment's lifetime, and it is reused across view
     * recreations.
     */
    private val lazyNavigationHandler = lazy {
        ViewBinder(object : OnSuccess {})
    }

    fun showErrorDialog() {
        // Shows the inbox error title and message through the base fragment's loadingController.
        val dialogs = loadingController
        val title = resources.getString(R.string.inbox_error_title)
        val message = resources.getString(R.string.inbox_error_message)
        dialogs.showDialog(title, message)
    }

    fun trackLinkClick(channel: String, category: String) {
        // Tracks a link_click event against the message page screen, tagged with the message's
        // channel and category.
        screenTracker.trackEvent(
            "link_click",
            mapOf(
                "tealium_event" to "link_click",
                "tealium_event_type" to "activity",
                "member_comms_channel" to channel,
                "member_comms_category" to category
            ),
            "link_click",
            requireActivity(),
            AnalyticsScreen.COMMS_INBOX_MESSAGE_PAGE
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Axis 0 is MaterialSharedAxis.X, and forward=false plays the exit transition in the
        // backward direction.
        setExitTransition(MaterialSharedAxis(0, false))
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.feed_screen, parent, false)
        binding.setRefreshState(viewModel)
        binding.setFeedPage(lazyNavigationHandler.value)
        binding.lifecycleOwner = viewLifecycleOwner
        searchView = binding.toolbar.menu.findItem(R.id.menuInboxSearch).actionView as SearchView
        // Adjust-pan applies only while this view exists. onDestroyView restores the helper's
        // softInputMode.
        (softInputModeHelper.window.get() as Window).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        applyPaddingToTop(binding.appBar, false, binding.header.root)
        applyPaddingToBottom(
            binding.feedList,
            false,
            requireContext().resources.getDimensionPixelSize(R.dimen.cards_spacing)
        )

        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        (softInputModeHelper.window.get() as Window).setSoftInputMode(softInputModeHelper.softInputMode)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. A back press
        // first collapses an open search. Otherwise the callback disables itself and dispatches
        // back again so the next handler runs. It stays disabled until a new view registers a
        // fresh callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!searchView.isIconified) {
                    searchView.isIconified = true
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        screenTracker.trackScreen(
            requireActivity(),
            AnalyticsScreen.COMMS_INBOX_PAGE,
            mapOf(
                "tealium_event" to "comms_Inbox",
                "tealium_event_type" to "view"
            )
        )

        val toolbar = binding.toolbar
        toolbar.menu.tintMenu()
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        toolbar.setOnMenuItemClickListener(InboxMenuHandler(this))
        hideNavigationIconOnDestination(R.id.inboxFragment, binding.toolbar)

        // Change search close button image
        val closeButton: ImageView = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)!!
        // The existing filter is cleared first. SRC_IN then paints the close icon's opaque pixels
        // in the search bar colour while keeping its shape.
        closeButton.clearColorFilter()
        closeButton.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorSearchBarViewPrimaryIcon),
                PorterDuff.Mode.SRC_IN
            )
        )
        searchView.queryHint = requireContext().resources.getString(R.string.hint_search_here)
        // Expanding the search clears the toolbar title and stretches the search view to the full
        // toolbar width.
        searchView.setOnSearchClickListener {
            toolbar.title = null
            val lp: ViewGroup.LayoutParams = searchView.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            searchView.layoutParams = lp
            InboxFragmentClickListener(this, 2).onClick(it) // the category suggestions show under the search
        }
        // The maximum Integer value lifts SearchView's default width cap, so MATCH_PARENT can take
        // the whole toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setOnCloseListener(InboxMenuHandler(this))

        // listening to search query text change
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // filter the list as the query changes
                InboxSearchObserver(viewModel.itemsLive, viewModel).invoke(query)
                // Filtering runs on every text change. Returning false here and from submit leaves
                // SearchView's default handling in place, so submit adds no extra action.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        // A null title is ignored and the previous title stays.
        viewModel.titleLive.observe(viewLifecycleOwner) { title ->
            title?.let { binding.toolbar.title = it }
        }

        // Every actionState value is passed straight back to the view model; the screen handles
        // the rest (back, search, opening a message, collapsing the app bar).
        viewModel.actionState.observe(viewLifecycleOwner) { state ->
            viewModel.onCTAClick(state)
            InboxFragmentObserver(this, 1).invoke(state)
        }

        // Any new state ends the pull-to-refresh spinner; the binding shows the list, empty and
        // error layouts by the state.
        viewModel.stateLive.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }

        viewModel.categorySelected.observe(viewLifecycleOwner) { categorySelected ->
            binding.filter.categoryFilterName.text = categorySelected
        }

        // Separate InboxMenuHandler instances serve as the menu item click, search close and
        // refresh listeners.
        binding.refreshLayout.setOnRefreshListener(InboxMenuHandler(this))

        binding.filter.resetButton.setOnClickListener {
            viewModel.resetAll()
        }
        binding.titleBar.confirmButton.setOnClickListener(InboxFragmentClickListener(this, 0)) // the error layout's retry

        binding.feedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the user starts dragging the list, focus is taken off the search field.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    searchView.clearFocus()
                }
            }
        })
    }
}
