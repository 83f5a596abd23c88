/*
 * Shows one inbox message. The date, title and category come from intent extras and are bound
 * straight into the layout. The body is fetched by InboxMessageViewModel using the "id" extra and
 * shown as HTML in a WebView. The view model's loader LiveData hides the WebView while a load
 * runs, and its content LiveData supplies the HTML. The error container's action button runs the
 * same load again.
 */
package au.com.valdevan.features.inbox

import K2.f_2
import N6.t_2
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import common.Transitions
import databinding.ActivityInboxMessageBinding
import design.ColorToken
import extensions.getCustomColor
import inbox.InboxMessageViewModel
import inbox.InboxWebViewClient
import inbox.createAssetLoader
import screens.TransitionActivity
import ui.applyBottomInsetPadding
import ui.applyTopInsetPadding

class InboxMessageActivity : TransitionActivity(3) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val viewModel by viewModels<InboxMessageViewModel>()
    private val assetLoader: f_2 by lazy { createAssetLoader(this) }
    /**
     * The layout is inflated and set as the activity's content on the first read of binding, which
     * happens in onCreate's inset setup.
     */
    private val binding: ActivityInboxMessageBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_inbox_message)
    }

    override fun getTransitionStyle(): t_2 = Transitions.standard

    override fun getSharedTransitionName() = getString(R.string.inbox_shared_transition)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsetPadding(binding.appbar, null)
        applyBottomInsetPadding(binding.scrollView)
        binding.lifecycleOwner = this
        // The date, title and category extras are required: if any of them is missing, the !!
        // throws a NullPointerException and the screen fails to open.
        binding.setDate(intent.getStringExtra("date")!!)
        binding.setTitle(intent.getStringExtra("title")!!)
        binding.setCategory(intent.getStringExtra("category")!!)
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.messageHeader.setBackgroundColor(getCustomColor(ColorToken.SURFACE_3))
        binding.contentContainer.setBackgroundColor(getCustomColor(ColorToken.SURFACE_1))
        binding.contentWebView.apply {
            webViewClient = InboxWebViewClient(this@InboxMessageActivity, assetLoader)
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                displayZoomControls = false
                builtInZoomControls = true
            }
            setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
            setInitialScale(1)
        }
        analytics.trackScreen(
            this,
            AnalyticsScreen.COMMS_INBOX_MESSAGE_PAGE,
            mapOf("tealium_event" to "comms_inbox_message", "tealium_event_type" to "view")
        )

        viewModel.loader.observe(this) { isLoading ->
            binding.contentWebView.isVisible = isLoading != true
        }
        viewModel.content.observe(this) { html ->
            binding.contentWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        binding.errorContainer.actionButton.setOnClickListener {
            // Retry uses the same required id extra as the first load, so it reloads the same
            // message.
            viewModel.loadInboxMessage(intent.getStringExtra("id")!!)
        }
        viewModel.loadInboxMessage(intent.getStringExtra("id")!!)
    }
}
