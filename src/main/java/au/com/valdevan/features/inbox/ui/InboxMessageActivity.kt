/*
 * Shows one inbox message: header text comes from the launching intent's extras, and the body,
 * delivered by the view model, is rendered as HTML in a WebView. onCreate wires the binding, the
 * WebView and the observers, then loads the detail for the "id" extra. Results come back as HTML,
 * toast text or attachment events.
 */
package au.com.valdevan.features.inbox.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.webkit.WebViewAssetLoader
import app.gst.ObserverWrapper
import app.inbox.InboxMessageCallback
import app.inbox.InboxMessageViewModel
import app.inbox.InboxMessageSupplier
import app.inbox.InboxWebViewClient
import app.navigation4.BaseNavigationActivity
import app.support.ThemeStyle
import app.ui.FragmentDestinationH
import app.ui.binding.WebContentScreenBinding
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboxMessageActivity : Hilt_InboxMessageActivity() {

    // Inflating the binding also sets it as the content view.
    val binding: WebContentScreenBinding by lazy {
        InboxMessageSupplier(this, 1).invoke() as WebContentScreenBinding
    }
    val viewModel by viewModels<InboxMessageViewModel>()

    private val assetLoader by lazy { InboxMessageSupplier(this, 0).invoke() as WebViewAssetLoader }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.appBar, null)
        applyBottomPadding(binding.scrollView)
        binding.apply {
            lifecycleOwner = this@InboxMessageActivity
            // Each !! throws if its extra is missing, so callers must supply "date", "title",
            // "category" and "id". The extras feed differently named binding fields; for example,
            // "title" sets message.
            subtitle = intent.getStringExtra("date")!!
            message = intent.getStringExtra("title")!!
            title = intent.getStringExtra("category")!!
            uiState = viewModel
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.headerContainer.setBackgroundColor(getColor(R.color.inbox_message_header_background))
        binding.contentContainer.setBackgroundColor(getColor(R.color.backGroundColorForPullToRefresh))

        binding.webView.apply {
            webViewClient = InboxWebViewClient(this@InboxMessageActivity, assetLoader)
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.displayZoomControls = false
            settings.builtInZoomControls = true
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // Scale 1 with overview mode and a wide viewport starts the page zoomed out to the
            // view's width. Pinch zoom stays available while the on-screen zoom buttons are
            // hidden.
            setInitialScale(1)
        }

        // Runs on every onCreate, so a recreated activity logs the view again.
        analyticsTracker.trackScreen(
            this,
            AnalyticsScreen.COMMS_INBOX_MESSAGE_PAGE,
            mapOf("tealium_event" to "comms_inbox_message", "tealium_event_type" to "view")
        )

        // Each emitted value is cast to String and replaces the WebView content as UTF-8 HTML; a
        // value that is not a String would throw ClassCastException.
        viewModel.detailError.observe(this, Observer { body ->
            binding.webView.loadData(body as String, "text/html", "utf-8")
        })
        viewModel.state.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        })
        // A tap on an attachment saves its PDF and opens it.
        viewModel.suggestions.observe(this, ObserverWrapper(4, InboxMessageCallback(this, 1)))

        // The error layout's button reloads the same id, so a failed load can be retried.
        binding.footer.confirmButton.setOnClickListener {
            viewModel.loadMessageDetail(intent.getStringExtra("id")!!)
        }

        viewModel.loadMessageDetail(intent.getStringExtra("id")!!)
    }

    override fun getTransitionNameForView(): String = getString(R.string.inbox_shared_transition)

    override fun getTransitionConfig(): ThemeStyle? = FragmentDestinationH

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
