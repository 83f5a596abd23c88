/*
 * Shows a rewards web page in a WebView under a featured rewards card, with toolbar back, forward
 * and reload items that follow the page. The view model supplies the URL and page events as
 * LiveData. Observers tied to the view lifecycle switch the reload icon between close and refresh
 * and re-enable back and forward from the WebView history. The binding exists only between
 * onCreateView and onDestroyView. Content loads only on a fresh start, while after recreation
 * savedInstanceState is handed to the URL observer's callback.
 */
package au.com.valdevan.features.rewards

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.CardText
import base.BaseFragment
import callbacks.StateCallback
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRewardsBinding
import javax.inject.Inject
import listeners.ActionClickListener
import menu.MenuClickListener
import navigation.FeedNavigator
import observers.FunctionObserver
import rewards.RewardsViewModel
import rewards.RewardsWebChromeClient
import rewards.RewardsWebViewClient
import strings.resolveString
import util.drawableFromId

@AndroidEntryPoint
class RewardsFragment : BaseFragment() {

    private var _binding: FragmentRewardsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run while
     * the view exists.
     */
    private val binding get() = _binding!!

    val viewModel: RewardsViewModel by viewModels()

    @Inject
    lateinit var feedNavigator: FeedNavigator

    companion object {

        /**
         * JvmStatic exposes this as a static method to Java callers. It reads the WebView history
         * on each call, so it needs a live binding.
         */
        @JvmStatic
        fun updateNavigationButtons(fragment: RewardsFragment) {
            fragment.run {

                binding.toolbar.menu.run {
                    findItem(R.id.action_back).isEnabled = binding.webView.canGoBack()
                    findItem(R.id.action_forward).isEnabled = binding.webView.canGoForward()
                }
            }
        }
    }


    /**
     * For example, pageStarted passes true and the close icon shows, and pageFinished passes false
     * and the refresh icon returns.
     */
    fun updateReloadIcon(isLoading: Boolean) {
        val iconResId = if (isLoading) R.drawable.ic_close_black_24dp
        else R.drawable.ic_baseline_refresh_24

        binding.toolbar.menu.findItem(R.id.action_reload)
            .icon = requireContext().drawableFromId(iconResId)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentRewardsBinding.inflate(inflater, container, false).apply {
            // Ties LiveData bound in the layout to the view lifecycle, so bindings stop once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before the binding is dropped. Clearing _binding keeps the
        // fragment from holding views that are already gone.
        _binding!!.webView.destroy()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The ?. calls write no WebView state when onSaveInstanceState runs without a view.
        _binding?.webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The second argument is true only on non-tablet devices.
        setupAppBar(
            binding.appbar,
            !isTablet(),
            collapsingToolbar = binding.collapsingToolbar
        )

        if (isTablet()) {
            applyInsetPadding(binding.webView)
        }

        binding.webView.run {
            webViewClient = RewardsWebViewClient(this@RewardsFragment, 0)
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // JavaScript, database and DOM storage are turned on for the page's scripts and
            // storage.
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            // Wide viewport, overview mode and an initial scale of 1 make the page lay out at its
            // own width, zoomed out to fit the view.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            setInitialScale(1)
            webChromeClient = RewardsWebChromeClient(this@RewardsFragment, 0)
        }


        // The callback also receives savedInstanceState, so it can treat a restored instance
        // differently from a fresh load.
        viewModel.url.observe(
            viewLifecycleOwner,
            FunctionObserver(19, StateCallback(this, 12, savedInstanceState))
        )

        viewModel.pageStarted.observe(
            viewLifecycleOwner,
            FunctionObserver(19) {
                updateReloadIcon(true)
                updateNavigationButtons(this)
            }
        )

        viewModel.pageFinished.observe(
            viewLifecycleOwner,
            FunctionObserver(19) {
                updateReloadIcon(false)
                updateNavigationButtons(this)
            }
        )

        // This refreshes only back and forward, and leaves the reload icon as it is.
        viewModel.navigationChanged.observe(
            viewLifecycleOwner,
            FunctionObserver(19) { updateNavigationButtons(this) }
        )


        // Set up the menu
        binding.toolbar.run {
            binding.toolbar.setOnMenuItemClickListener(MenuClickListener(4, this@RewardsFragment))
        }

        // The retry button on the error layout goes to ActionClickListener together with this
        // fragment.
        binding.errorLayout.retryButton.setOnClickListener(ActionClickListener(10, this));

        // Only the key and the localized title and description are set. The other CardText fields
        // are null.
        binding.rewardsCard.setCardText(
            CardText(
                "internal:rewards_gift",
                null,
                null,
                resolveString(R.string.member_rewards_title, this),
                resolveString(R.string.member_rewards_description, this),
                null,
                null,
                null,
                null,
                null
            )
        )

        binding.rewardsCard.setCornerRadius(
            resources.getDimensionPixelSize(R.dimen.feed_card_radius)
        )

        binding.rewardsCard.setIsFeatured(true)

        // Start in the loading state.
        updateReloadIcon(true)

        // Tint the account icon
        binding.toolbar.menu
            .findItem(R.id.account_item)
            .icon?.setTint(
            requireContext().getColor(R.color.primary)
        )

        // Load the content
        if (savedInstanceState == null) {
            // Skipped after recreation, so a fresh load does not replace the WebView state
            // restored from the bundle.
            viewModel.loadContent()
        }
    }

}
