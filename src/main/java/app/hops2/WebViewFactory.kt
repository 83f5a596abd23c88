/*
 * Builds and configures the web view for the app hops screen, acting as a (Context) -> WebView
 * function. It attaches the custom web and chrome clients and sends downloads to onDownload. When
 * config.enabled is set, it exposes a message listener named nativeBridge. The created view and
 * the saved bundle are handed to onViewCreated only after the view is fully set up.
 */
package app.hops2

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

class WebViewFactory(val onViewCreated: (WebView, Bundle?) -> Unit, val savedState: Bundle?, val config: WebViewConfig, val onShouldOverrideUrl: (String) -> Boolean, val onPageStarted: (String?) -> Unit, val onPageFinished: () -> Unit, val onReceivedError: ((WebView, WebResourceRequest?, WebResourceError?) -> Unit)?, val onHistoryUpdated: (Boolean, Boolean) -> Unit, val chromeClient: ProgressCallback, val onPermissionRequest: (FileChooserCallback) -> Unit, val onDownload: (String) -> Unit, val onNativeMessage: (WebMessageCompat, JavaScriptReplyProxy) -> Unit) : (Context) -> WebView {

    override operator fun invoke(context: Context): WebView {
        val webView = WebView(context)
        // Minus one is MATCH_PARENT, so the view fills its parent in both directions.
        webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        webView.webViewClient = AppHopsWebViewClient(this.onShouldOverrideUrl, this.onPageStarted, this.onPageFinished, this.onReceivedError, this.onHistoryUpdated)
        webView.webChromeClient = FileChooserChromeClient(this.chromeClient, this.onPermissionRequest)

        // Minus one is LOAD_DEFAULT, the web view's normal cache behaviour.
        webView.settings.cacheMode = -1
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = true
        webView.settings.loadWithOverviewMode = true
        webView.setInitialScale(1)

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.setDownloadListener { url, _, _, _, _ -> this.onDownload(url) }
        if (this.config.enabled) {
            WebViewCompat.addWebMessageListener(webView, "nativeBridge", setOf(this.config.urlScope)) { _, message, _, _, replyProxy ->
                this.onNativeMessage(message, replyProxy)
            }
        }
        // The callback runs last, so it sees a view that already has its clients, settings and
        // listeners in place.
        this.onViewCreated(webView, this.savedState)
        return webView
    }

}
