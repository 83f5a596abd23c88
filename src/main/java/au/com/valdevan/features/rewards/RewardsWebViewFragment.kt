/*
 * Shows the rewards portal in a web view. When the view is created, the fragment installs a custom
 * web client, wires retry to the view model and observes its rewards data, then requests rewards.
 * The observer loads the returned URL. The client hides the spinner when a page becomes visible,
 * lets the view model catch navigation to a stored refresh URL, and sends a screen event when
 * pages finish.
 */
package au.com.valdevan.features.rewards

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import app.navigation2.BaseFragment
import app.client.core.ui.screen.RewardsWebViewFragmentArgs
import app.client.core.ui.web.client.BaseWebViewClient
import app.client.core.util.getStringByName
import app.client.core.util.setTextRes
import app.client.core.util.trackScreen

class RewardsWebViewFragment : BaseFragment() {

    private val args: RewardsWebViewFragmentArgs by navArgs()
    private val viewModelDelegate = viewModels<RewardsWebViewViewModel>()
    private val viewModel: RewardsWebViewViewModel
        get() = viewModelDelegate.value

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val webView = binding.webView
        webView.webViewClient = PortalWebViewClient()
        binding.errorScreen.retryButton.setOnClickListener {
            viewModel.refreshRewards()
        }
        // The spinner starts visible and stays until the web client reports a page is visible.
        binding.progressBar.visibility = View.VISIBLE
        binding.webViewTitle.setTextRes(R.string.my_rewards)

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed. It
        // is registered before the first refresh posts its result.
        viewModel.rewardsLiveData.observe(viewLifecycleOwner, PortalUrlObserver(binding, this))
        viewModel.refreshRewards()
    }

    override fun initViews() {}

    override fun w0() {
        super.w0()
    }

    private inner class PortalWebViewClient : BaseWebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            val binding = binding!!
            binding.progressBar.visibility = View.GONE
        }

        /**
         * Older string-based callback. Null or empty URLs are never intercepted, so they load
         * normally.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url != null && url.isNotEmpty()) {
                viewModel.handleRefreshCatchUrl(Uri.parse(url))
            } else {
                false
            }
        }

        /**
         * Returns true, cancelling this navigation, only when the URL contains the stored refresh
         * catch URL and a reload was started.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return viewModel.handleRefreshCatchUrl(request?.url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The analytics lookup can throw IllegalStateException if the page finishes after the
            // fragment detaches. The event is then skipped rather than crashing.
            try {
                analytics.trackScreen(
                    X0(),
                    this@RewardsWebViewFragment.getStringByName("analytics_rewards")
                )
            } catch (e: IllegalStateException) {
                c0.a.a.d.c("Not sending track screen event because fragment has detached")
            }
        }
    }
}
