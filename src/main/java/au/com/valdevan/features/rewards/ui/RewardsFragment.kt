/*
 * Shows rewards web content inside a toolbar layout whose state is driven by RewardsViewModel
 * LiveData. onCreateView inflates the binding, onViewCreated configures the WebView, observers,
 * menu and reward card, and onDestroyView destroys the WebView and drops the binding. The view
 * model supplies URLs to load, loading and error flags and whether a back arrow is shown; the
 * toolbar menu is handed to webViewHelper. The WebView's history is written to the saved state and
 * restored on recreation, which decides whether fetchRewards runs again.
 */
package au.com.valdevan.features.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.flow.FeatureFlag
import app.dialog.NibbyChromeClient
import app.feed.ui.MainScreenNavigationHandler
import app.navigation2.ConfigurableWebViewClient
import app.ui.binding.ToolbarBaseBinding
import au.com.valdevan.R
import au.com.valdevan.domain.model.CapabilityResponse
import au.com.valdevan.domain.model.feed.CardText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rewards.RewardsBaseFragment
import rewards.RewardsViewModel

@AndroidEntryPoint
class RewardsFragment : RewardsBaseFragment() {

    /**
     * Scoped to the fragment, so it outlives view recreation; the restore check at the end of
     * onViewCreated depends on its isErrorOrEmpty value still being there.
     */
    val viewModel by viewModels<RewardsViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; the checkNotNull calls throw
     * IllegalStateException if reached outside that window.
     */
    var binding: ToolbarBaseBinding? = null

    @Inject
    lateinit var webViewHelper: MainScreenNavigationHandler

    /**
     * Back and forward are enabled from the WebView's current history and rechecked after every
     * menu click, since the handler may have just moved through that history.
     */
    internal fun updateMenuItems() {
        checkNotNull(binding).apply {
            toolbar.menu.apply {
                findItem(R.id.menu_back).isEnabled = webView.canGoBack()
                findItem(R.id.menu_forward).isEnabled = webView.canGoForward()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the view detached, because the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate<ToolbarBaseBinding>(
            inflater, R.layout.fragment_base, container, false
        ).apply {
            // LiveData expressions in the layout then stop updating with the view lifecycle rather
            // than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RewardsFragment.viewModel
        }
        return checkNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed after super.onDestroyView has run, then the binding is cleared.
        checkNotNull(binding).webView.destroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes WebView history into the bundle; the ?. calls skip this when it runs after
        // onDestroyView has cleared the binding.
        binding?.webView?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Notify when rewards are available and Rewards V2 is enabled
        val rewardsProvider = viewModel.rewardsProvider
        val capabilities: CapabilityResponse.Capabilities? = rewardsProvider.capabilityProvider.getCapabilities()
        // Both conditions must hold: null capabilities, a null rewards field or the flag being off
        // skips setting rewardsV2Event.
        if (capabilities?.rewards != null && rewardsProvider.featureFlags.isEnabled(FeatureFlag.RewardsV2Enabled)) {
            viewModel.rewardsV2Event.value = null
        }

        // Add padding for edge-to-edge display
        checkNotNull(binding).apply {
            // The second argument is true only on phones; the WebView's bottom margin is adjusted
            // only on tablets.
            updatePaddingToTop(appBar, !isTablet(), coordinator)
            if (isTablet()) {
                updateMarginToBottom(webView)
            }
        }

        // Configure the web view
        checkNotNull(binding).webView.apply {
            webViewClient = ConfigurableWebViewClient(this@RewardsFragment, 2)
            settings.apply {
                cacheMode = WebSettings.LOAD_DEFAULT
                // JavaScript and DOM storage are turned on for the loaded pages; wide viewport
                // with overview mode and setInitialScale(1) open the page zoomed out to its full
                // width.
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            setInitialScale(1)
            webChromeClient = NibbyChromeClient(this@RewardsFragment, 1)
        }

        // When true, both the navigation icon and the more item get the left-arrow drawable and
        // navigation steps the WebView back; when false the navigation icon is removed and the
        // more item shows the expand-list icon.
        viewModel.showBackButton.observe(viewLifecycleOwner, Observer {
            setDisplayHomeAsUp(it)
            setMenuIcon(!it)
            if (it) {
                binding?.toolbar?.setNavigationOnClickListener {
                    checkNotNull(binding).webView.goBack()
                }
            } else {
                binding?.toolbar?.navigationIcon = null
            }
        })
        // Each emitted URL is loaded straight into the WebView, replacing the current page.
        viewModel.rewardsEventsLive.observe(viewLifecycleOwner, Observer { url ->
            checkNotNull(binding).webView.loadUrl(url)
        })
        viewModel.errors.observe(viewLifecycleOwner, Observer { error ->
            showError(error)
        })
        // GONE rather than INVISIBLE, so the hidden WebView also gives up its layout space.
        viewModel.isErrorOrNotLoading.observe(viewLifecycleOwner, Observer { ready ->
            checkNotNull(binding).webView.visibility = if (ready) View.VISIBLE else View.GONE
        })

        viewModel.loadingEvents.observe(viewLifecycleOwner, Observer { loading ->
            setLoading(loading)
        })

        // Configure the tool bar menu
        checkNotNull(binding).toolbar.setOnMenuItemClickListener {
            webViewHelper.handle(fragment = this@RewardsFragment, item = it)
            updateMenuItems()
            true
        }

        // Tint the menu icon dark
        checkNotNull(binding).toolbar.menu.findItem(R.id.action_menu).icon?.setTint(
            requireContext().getColor(R.color.ic_dark)
        )

        // Configure the button and expander view
        checkNotNull(binding).apply {
            headerBinding.headerView.setOnClickListener { viewModel.handleHeaderClicked() }
            // The card always shows the gift title and description from string resources and
            // leaves every other CardText field null.
            rewardCard.setCardData(
                CardText(
                    "internal:rewards_gift",
                    null,
                    null,
                    resources.getString(R.string.RewardsBaseFragment_ce_CardGift_Title),
                    resources.getString(R.string.RewardsBaseFragment_ce_CardGift_Description),
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            )
            rewardCard.setCardMargin(resources.getDimensionPixelSize(R.dimen.margins_mid))
            rewardCard.setCardVisible(true)
        }
        // Starts the more item on the expand-list icon; the showBackButton observer switches it
        // once a value arrives.
        setMenuIcon(true)

        // Skipped when the view model still holds a result and saved WebView state is restored, so recreation
        // does not start a second load; a new view model (after the process ended) fetches again.
        if (savedInstanceState == null || viewModel.isErrorOrEmpty.value == null ||
            checkNotNull(binding).webView.restoreState(savedInstanceState) == null
        ) viewModel.fetchRewards()
    }

    /**
     * Only ever sets the arrow; hiding it is done by the showBackButton observer clearing
     * navigationIcon.
     */
    private fun setDisplayHomeAsUp(show: Boolean) {
        if (show) checkNotNull(binding).toolbar.setNavigationIcon(R.drawable.ic_fa_left)
    }

    /**
     * Any non-null error shows the dialog layout and null hides it; the error's content is not
     * read.
     */
    private fun showError(error: Any?) {
        checkNotNull(binding).dialogLayout.root.visibility = if (error != null) View.VISIBLE else View.GONE
    }

    private fun setLoading(loading: Boolean) {
        checkNotNull(binding).progressIndicator.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * true selects the expand-list drawable and false the left-arrow one; the !! throws if this is
     * called while the binding is null.
     */
    fun setMenuIcon(isOverflowMenu: Boolean) {
        val menuIconID: Int
        if (isOverflowMenu) {
            menuIconID = R.drawable.ic_expand_list_fill
        } else {
            menuIconID = R.drawable.ic_fa_left
        }
        binding!!.toolbar.menu
            .findItem(R.id.menu_more)
            .setIcon(requireContext().getDrawable(menuIconID))
    }
}
