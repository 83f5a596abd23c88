/*
 * Shows the home feed with no toolbar title, and offsets the bottom bar for window insets. On
 * phones it also adds a scroll listener and turns bottom-menu and deep-link events into
 * navigation. On tablets every one of these events is ignored. The bottom bar container is
 * re-enabled on each resume.
 */
package au.com.valdevan.features.feed.home.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.domain.model.feed.FeedType
import dagger.hilt.android.AndroidEntryPoint
import home.BaseHomeFragment

@AndroidEntryPoint
class HomeFragment : BaseHomeFragment() {

    override val toolbarTitle: String?
        get() = null

    override val feedType: FeedType = FeedType.Home

    override fun applyWindowInsets() {
        // The bottom bar container gets a top margin before the base class applies its own insets.
        updateMarginToTop(binding.bottomBar.container, false)
        super.applyWindowInsets()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        if (isTablet().not()) {
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only positive dy, where the list content moves toward later items, calls
                    // scrollOutside. Scrolling back or a zero delta does nothing.
                    if (dy > 0) {
                        viewModel.scrollOutside()
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The container is enabled again each time the screen resumes.
        binding.bottomBar.container.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bottomMenuEvents.observe(viewLifecycleOwner, Observer {
            if (isTablet().not()) {
                // The switchboard item opens the switchboard graph and the health item navigates
                // up. Any other id is ignored.
                when (it.itemId) {
                    R.id.action_switchboard -> findNavController().navigate(R.id.switchboard_graph)
                    R.id.action_health -> findNavController().navigateUp()
                }
            }
        })

        viewModel.deepLinkEvents.observe(viewLifecycleOwner, Observer {
            if (isTablet().not()) {
                // The link is parsed into a Uri and handed to the nav controller as a deep link.
                // The token stream below is handled the same way.
                findNavController().navigate(Uri.parse(it.link))
            }
        })
        viewModel.deepLinkEventsWithToken.observe(viewLifecycleOwner, Observer {
            if (isTablet().not()) {
                findNavController().navigate(Uri.parse(it.link))
            }
        })
    }
}
