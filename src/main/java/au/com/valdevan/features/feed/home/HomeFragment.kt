/*
 * Sets up the home variant of the shared feed screen: it sets the feed type, gives no title, and
 * adds home-specific behaviour on top of the base fragment. It widens the touch area of the
 * squircle and passes feed loading, error and update signals into the layout. The floating button
 * goes to the view model's chat action.
 */
package au.com.valdevan.features.feed.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.FeedType

import feed.FeedBaseFragment
import feed.FeedScrollListener

import insets.adaptToKeyboard

class HomeFragment : FeedBaseFragment() {

    override val feedType: FeedType = FeedType.Home

    override val feedTitle: String?
        get() = null

    override fun configureContainer() {
        // The container is adapted to the keyboard before the base configuration runs.
        adaptToKeyboard(binding!!.homeFeedLayout.container, false)
        super.configureContainer()
    }

    override fun observeFeedUpdates() {
        super.observeFeedUpdates()
        // The scroll listener is only added when the fragment is not embedded.
        if (!isEmbedded()) {
            binding!!.feedRecyclerView.j(FeedScrollListener(0, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun b0() {
        super.b0()
        binding!!.homeFeedLayout.showLoading = true
        binding!!.homeFeedLayout.fab.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val homeFeedLayout = binding!!.homeFeedLayout
        // Enlarges the squircle's touch area once it has been laid out
        homeFeedLayout.homeFeedSquircle.post {
            val squircle = homeFeedLayout.homeFeedSquircle
            val hitArea = Rect()
            squircle.getHitRect(hitArea)
            val extra = resources.getDimensionPixelSize(R.dimen.huge_space)
            // Negative insets grow the rectangle on every side; for example, a 100 by 100 hit rect
            // with an extra of 16 px becomes 132 by 132.
            hitArea.inset(-extra, -extra)
            (squircle.parent as View).touchDelegate = TouchDelegate(hitArea, squircle)
        }

        feedViewModel.homeFeedUpdatesAvailable.observe(viewLifecycleOwner) { updatesAvailable ->
            if (updatesAvailable) {
                // Only true sets the inherited refresh flag; false leaves it as it was.
                shouldForceTriggerRefresh = true
            }
        }
        feedViewModel.feedError.observe(viewLifecycleOwner) { shouldAllowRetry ->
            binding!!.homeFeedLayout.showRetryErrorView = shouldAllowRetry
        }
        feedViewModel.feedLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isEmbedded()) {
                // Loading updates are ignored while embedded.
                binding!!.homeFeedLayout.showLoading = isLoading
            }
        }
        binding!!.homeFeedLayout.fab.setOnClickListener {
            feedViewModel.onChatClicked()
        }
    }
}
