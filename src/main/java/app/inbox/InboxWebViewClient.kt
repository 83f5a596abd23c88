/*
 * Drives the WebView that shows an inbox message. Requests for bundled assets are answered by the
 * WebViewAssetLoader. When a page finishes on a screen that is not large, a script tag for the
 * bundled content script is appended to the head, and in every case loadState becomes READY. Link
 * clicks are handled by the activity only while viewState is true; otherwise the decision goes to
 * the base class's String overload.
 */
package app.inbox

import android.content.res.AssetManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import app.benefits.header.LoadState
import app.support.AppLog
import au.com.valdevan.features.inbox.ui.InboxMessageActivity
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

/**
 * WebViewClient for inbox messages: serves bundled assets, injects the content script
 * and handles link clicks.
 */
class InboxWebViewClient(
    private val activity: InboxMessageActivity,
    private val assetLoader: WebViewAssetLoader
) : WebViewClientCompat() {

    override fun onPageFinished(view: WebView, url: String) {
        if (!activity.isLargeScreen) {
            val js =
                "javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var script = document.createElement('script');" +
                        "script.type = 'text/javascript';" +
                        "script.src = 'https://appassets.androidplatform.net/assets/content.js';" +
                        "parent.appendChild(script)" +
                        "})()"
            view.evaluateJavascript(js, null)
        }
        // Set with value rather than postValue because this callback runs on the main thread.
        activity.viewModel.loadState.value = LoadState.READY
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        // Bundled assets are served locally; null lets the WebView load the request normally.
        return assetLoader.shouldInterceptRequest(request.url)

    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // A null or false viewState sends every link to the default handling in the else branch.
        val shouldInterceptLinks = activity.viewModel.viewState.value == true
        return if (shouldInterceptLinks) {
            when {
                URLUtil.isNetworkUrl(url) -> {
                    activity.navigationHandler.openPortalUrl(url)
                    true
                }
                // The length check keeps substring in range, and the scheme match ignores case.
                // The whole URL, scheme included, goes to callPhoneNumber.
                url.length > 3 && url.substring(0, 4).startsWith("tel:", true) -> {
                    activity.callPhoneNumber(
                        url
                    )
                    true
                }
                url.length > 6 && url.substring(0, 7).startsWith("mailto:", true) -> {
                    // Only the part after the prefix is passed, so mailto:x gives x.
                    activity.sendEmail(
                        url.substringAfter("mailto:")
                    )
                    true
                }
                else -> false
            }
        } else {
            // Uses the activity's WebView rather than the view passed in, and the URL as a string.
            shouldOverrideUrlLoading(activity.binding.webView, request.url.toString())
        }
    }
}
