/*
 * Callback for the inbox fragment's LiveData streams, with the integer type picking which stream's
 * value it expects and casts. Type 0 shows or hides the year filter menu item, 1 carries out
 * InboxAction events from the view model on the fragment's views and activity, 2 stops the refresh
 * spinner on load-state changes, and any other type sets the toolbar title. For a clicked message,
 * the attachment type's ordinal decides between a PDF download handed to the content helper and a
 * shared-element transition into InboxMessageActivity.
 */
package app.inbox

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import app.benefits.header.LoadState
import app.image.launchPdfDownload
import app.ui2.SwitcherUiHelpers
import au.com.valdevan.features.inbox.ui.InboxFragment
import au.com.valdevan.features.inbox.ui.InboxMessageActivity

class InboxFragmentObserver(
    val fragment: InboxFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                val flag = t as Boolean
                fragment.binding.toolbar.menu.findItem(R.id.yearFilter)?.isVisible = flag
            }
            1 -> {
                // A null action throws a NullPointerException here instead of being skipped.
                val action = (t as InboxAction?)!!
                when (action) {
                    is NavigateBack -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    is CloseSearch -> fragment.searchView.isIconified = true
                    is MessageClicked -> {
                        val message = action.message
                        val sharedElement = action.sharedElementContainerView
                        val category = message.category
                        // Branches on enum position, not name, so reordering AttachmentType's
                        // constants changes which branch a message takes.
                        when (message.contentType.ordinal) {
                            0 -> {
                                val url = message.contentUrl
                                // A null or empty URL shows the error dialog without tracking the
                                // click.
                                if (!url.isNullOrEmpty()) {
                                    fragment.trackLinkClick("print", category)
                                    val handler = fragment.contentHelper
                                    val onError = { fragment.showErrorDialog() }
                                    // The download runs in the activity's lifecycle scope; its
                                    // result goes to openPortalUrl, and the error callback shows
                                    // the error dialog.
                                    handler.activity.lifecycleScope.launchPdfDownload(
                                        url,
                                        { handler.openPortalUrl(it) },
                                        onError
                                    )
                                } else {
                                    fragment.showErrorDialog()
                                }
                            }
                            1 -> {
                                fragment.trackLinkClick("email", category)
                                SwitcherUiHelpers.hideKeyboard(fragment.binding.feedList)
                                val context = fragment.requireContext()
                                val intent = Intent(context, InboxMessageActivity::class.java)
                                // MessageActivityClickListener reads the "id" extra back and
                                // asserts it non-null when retrying.
                                intent.putExtra("id", message.id)
                                intent.putExtra("date", message.date)
                                intent.putExtra("title", message.title)
                                intent.putExtra("category", category)
                                val activity = fragment.requireActivity()
                                val transitionName = fragment.getString(R.string.inbox_shared_transition)
                                // The tapped row is the shared element, paired with the target by
                                // the transition name string.
                                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    activity,
                                    sharedElement,
                                    transitionName
                                )
                                fragment.baseActivity.pendingViews.add(sharedElement)
                                fragment.requireActivity().startActivity(intent, options.toBundle())
                            }
                            else -> fragment.showErrorDialog()
                        }
                    }
                    is CollapseAppBar -> fragment.binding.appBar.setExpanded(false)
                    is OnSuggestedSearchClicked -> fragment.searchView.setQuery(action.category, false)
                }
            }
            2 -> {
                // The state is only cast; every emission, whatever its value, turns off the
                // pull-to-refresh spinner.
                t as LoadState?
                fragment.binding.refreshLayout.isRefreshing = false
            }
            else -> {
                fragment.binding.toolbar.title = t as String?
            }
        }
    }
}
