package app.inbox

import a3.d_2
import android.content.res.AssetManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import app.benefits.header.LoadState
import app.benefits.header.openPortalUrl
import app.support.AppLog
import au.com.valdevan.features.inbox.ui.InboxMessageActivity
import b3.e_2
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

/**
 * WebViewClient for inbox messages: serves bundled assets, injects the content script
 * and handles link clicks.
 */
class InboxWebViewClient(
    private val activity: InboxMessageActivity,
    private val assetLoader: d_2
) : WebViewClientCompat() {

    override fun onPageFinished(view: WebView, url: String) {
        // The content script is injected only on screens that are not large, but the load state
        // becomes READY in both cases.
        if (!activity.isLargeScreen()) {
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
        activity.viewModel.loadState.value = LoadState.READY
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        val uri = request.url

        for (pathHandler in assetLoader.a) {

            // Only https requests whose authority matches the handler and whose path starts with
            // its prefix are served locally. Plain http and any other scheme fall through.
            val handler = when {
                uri.scheme == "http" -> null
                uri.scheme != "http" && uri.scheme != "https" -> null
                uri.authority != pathHandler.a -> null
                !uri.path!!.startsWith(pathHandler.b) -> null
                else -> pathHandler.c
            }

            if (handler != null) {
                // The prefix is matched as a regular expression
                val path = uri.path!!.replaceFirst(Regex(pathHandler.b), "")
                return try {
                    // Asset paths are relative, so drop a leading slash
                    val assetPath = if (path.length > 1 && path[0] == '/') path.substring(1) else path
                    val stream: InputStream = handler.a.b.assets.open(assetPath, AssetManager.ACCESS_STREAMING)
                    // .svgz assets are gzip-compressed, so they are unpacked before the WebView
                    // reads them.
                    val content = if (assetPath.endsWith(".svgz")) GZIPInputStream(stream) else stream
                    WebResourceResponse(e_2.a(path), null, content)
                } catch (e: IOException) {
                    AppLog.error("WebViewAssetLoader", "Error opening asset path: $path", e)
                    // An empty response is returned instead of null so the WebView does not fall
                    // back to loading the URL from the network.
                    WebResourceResponse(null, null, null)
                }
            }
        }

        // Returning null lets the WebView load the request normally.
        return null

    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Links are intercepted only while viewState is exactly true. False or null defers to the
        // String overload.
        val shouldInterceptLinks = activity.viewModel.viewState.value == true
        return if (shouldInterceptLinks) {
            when {
                URLUtil.isNetworkUrl(url) -> {
                    activity.navigationHandler.openPortalUrl(url)
                    true
                }
                // The length guard keeps substring in range, and the prefix match ignores case,
                // for example "TEL:123" matches.
                url.length > 3 && url.substring(0, 4).startsWith("tel:", true) -> {
                    activity.callPhoneNumber(
                        url
                    )
                    true
                }
                url.length > 6 && url.substring(0, 7).startsWith("mailto:", true) -> {
                    // Only the part after the scheme is passed on.
                    activity.sendEmail(
                        url.substringAfter("mailto:")
                    )
                    true
                }
                else -> false
            }
        } else {
            // The request is handed to the String overload with the activity's web view.
            shouldOverrideUrlLoading(activity.binding.webView, request.url.toString())
        }
    }
}
