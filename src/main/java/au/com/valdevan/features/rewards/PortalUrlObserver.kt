/*
 * Reacts to each rewards result from the view model. A portal URL hides the error screen, shows
 * the content and spinner, and loads the page in the fragment's web view. Otherwise it swaps the
 * content for the error screen.
 */
package au.com.valdevan.features.rewards

import android.view.View
import androidx.lifecycle.Observer
import au.com.valdevan.domain.model.RewardsResponse
import app.client.core.databinding.RewardsBinding

class PortalUrlObserver(
    private val binding: RewardsBinding,
    private val fragment: RewardsWebViewFragment
) : Observer<RewardsResponse?> {
    override fun onChanged(rewardsResponse: RewardsResponse?) {
        // A null response and a response without a URL both take the error branch.
        val rewardsPortalUrl = rewardsResponse?.portalUrl
        if (rewardsPortalUrl != null) {
            binding.errorScreen.root.visibility = View.GONE
            binding.parentLayout.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            fragment.binding!!.webView.loadUrl(rewardsPortalUrl)
        } else {
            binding.parentLayout.visibility = View.GONE
            binding.errorScreen.root.visibility = View.VISIBLE
        }
    }
}
