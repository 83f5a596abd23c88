/*
 * Shows the inbox: a searchable message list with swipe-to-refresh, an entry point for starting a
 * conversation, and analytics for screen views and link clicks. onCreateView inflates the binding,
 * takes the SearchView from the toolbar menu and switches the window to pan mode for the keyboard;
 * onDestroyView restores the mode the helper recorded. onViewCreated then wires back navigation,
 * the toolbar and the search field. It also adds observers that feed messages into the adapter and
 * loading state into the shimmer. Search text goes to the view model's searchInbox, and selecting
 * topics resets the query.
 */
package au.com.valdevan.features.inbox

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen

import databinding.FragmentInboxBinding

import feed.FeedScrollListener

import inbox.InboxBaseFragment
import inbox.InboxMessagesAdapter
import inbox.InboxViewModel

import insets.applyAppBarInsets
import insets.applyListInsets

import javax.inject.Inject

import kotlinx.coroutines.launch

import menus.setupDrawerIcon

import services.AttachmentHandler

import spans.getSpanner
import spans.spannedText

import transition.ScreenTransition

import ui.EmptyStateItem
import ui.SoftInputModeHelper

open class InboxFragment : InboxBaseFragment() {

    /**
     * Assigned in onCreateView; every later access assumes that has already run.
     */
    private lateinit var binding: FragmentInboxBinding

    /**
     * Supplies the window and the original soft input mode, used as a pair in onCreateView and
     * onDestroyView.
     */
    @Inject
    lateinit var softInputModeHelper: SoftInputModeHelper

    @Inject
    lateinit var attachmentHandler: AttachmentHandler

    private lateinit var searchView: SearchView
    private val inboxViewModel: InboxViewModel by viewModels()
    /**
     * Created on first access, when it is attached to the recycler view in onViewCreated.
     */
    private val adapter by lazy { InboxMessagesAdapter(inboxViewModel) }
    private val emptyStateItem: EmptyStateItem by lazy {
        EmptyStateItem()
    }

    fun showAttachmentDownloadError() {
        inAppErrorHandler.showInAppErrorDialogForScreen(
            title = spannedText(R.string.appError_unableToDownloadInboxAttachment_title, this),
            description = spannedText(R.string.appError_unableToDownloadInboxAttachment_description, this),
        )
    }

    /**
     * Channel and category from the caller are added unchanged to the fixed event attributes.
     */
    fun trackLinkClick(channel: String, category: String) {
        analytics.trackEvent(
            "link_click",
            mapOf(
                "tealium_event" to "link_click",
                "tealium_event_type" to "activity",
                "member_comms_channel" to channel,
                "member_comms_category" to category,
            ),
            "link_click",
            requireActivity(),
            AnalyticsScreen.COMMS_INBOX_MESSAGE_PAGE,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        r0(ScreenTransition(1, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentInboxBinding.inflate(
            inflater,
            container,
            false,
        )
        binding.viewModel = inboxViewModel
        binding.emptyStateItem = emptyStateItem
        binding.lifecycleOwner = viewLifecycleOwner

        // The hard cast throws if the search item's action view is not a SearchView.
        searchView = (binding.toolbar.menu.findItem(R.id.search).actionView as SearchView)
        // Pan mode lasts while this view exists; onDestroyView puts back the helper's saved mode
        // so other screens keep their own behaviour.
        softInputModeHelper.window.get().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        applyAppBarInsets(binding.appbar, includeBottom = false, applyForKeyboard = binding.inboxCommsLayout)

        val margin = requireContext().resources.getDimensionPixelSize(R.dimen.standard_space)
        applyListInsets(binding.recyclerView, margin = margin)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        softInputModeHelper.window.get().setSoftInputMode(softInputModeHelper.originalSoftInputMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is enabled and bound to the view lifecycle, so back always navigates up
        // while the view exists and is removed with it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )
        analytics.trackScreen(
            requireActivity(),
            AnalyticsScreen.COMMS_INBOX_PAGE,
            mapOf(
                "tealium_event" to "comms_Inbox",
                "tealium_event_type" to "view",
            ),
        )

        binding.toolbar.apply {
            setupDrawerIcon(menu)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            setOnMenuItemClickListener {
                // Only the search item is consumed; de-iconifying the SearchView opens its text
                // field.
                if (it.itemId == R.id.search) {
                    searchView.isIconified = false
                    true
                } else {
                    false
                }
            }
        }

        setupRouteToToolbar(R.id.drawerInboxFragment, binding.toolbar)

        searchView.apply {
            findViewById<ImageView>(R.id.search_close_btn).apply {
                clearColorFilter()
                setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.onSurfaceVariant),
                        PorterDuff.Mode.SRC_IN,
                    ),
                )
            }
            queryHint = requireContext().getSpanner(R.string.inbox_search_title)
            setOnSearchClickListener {
                // The toolbar title is cleared when search opens and is not restored in this
                // fragment.
                binding.toolbar.title = null
            }
            // Lets the expanded field use the whole toolbar width instead of the default limit.
            maxWidth = Int.MAX_VALUE
            setOnCloseListener {
                // A null query clears the search; returning false keeps SearchView's own close
                // handling.
                inboxViewModel.searchInbox(null)
                return@setOnCloseListener false
            }
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean =
                        false.also {
                            // Submitting only drops focus; results already follow each text change
                            // below.
                            searchView.clearFocus()
                        }

                    override fun onQueryTextChange(newText: String?): Boolean = true.also {
                        // Every edit, including an empty string, goes to searchInbox.
                        inboxViewModel.searchInbox(newText)
                    }
                },
            )
        }

        inboxViewModel.loadingState.observe(viewLifecycleOwner) {
            binding.shimmerContainer.showLoading = it.hidesContent
        }
        binding.recyclerView.adapter = adapter
        inboxViewModel.messagesState.observe(viewLifecycleOwner) { messages ->
            adapter.submitList(messages)
        }
        inboxViewModel.selectedTopicsState.observe(viewLifecycleOwner) {
            // Any topic emission empties the query without submitting. If the query was not
            // already empty, the change also reaches onQueryTextChange, so searchInbox receives an
            // empty string.
            searchView.setQuery("", false)
            searchView.clearFocus()
        }
        inboxViewModel.reloadUnreadState.observe(viewLifecycleOwner) {
            // The emitted value is ignored; each emission just reloads the unread count.
            inboxViewModel.loadUnreadCount()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Runs in the fragment's lifecycleScope, so the fetch is cancelled when the fragment
            // is destroyed, not when only its view is.
            lifecycleScope.launch {
                inboxViewModel.fetchInboxConfig()
            }
        }

        binding.practiceInboxCta.startMessageTextView.setOnClickListener {
            inboxViewModel.startConversation()
        }

        binding.recyclerView.j(FeedScrollListener(1, this))
    }
}
