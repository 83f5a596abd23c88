/*
 * Draws the two Compose parts of a web page screen: a Material3 top bar and a body that hosts an
 * Android WebView. The body holds no page logic of its own. Every WebViewClient and
 * WebChromeClient callback, downloads, the file chooser and JavaScript messages become calls to
 * the lambdas the caller passes in. The WebView's saved state lives in a Bundle that outlasts the
 * view and is handed back through onCreateWebView when the view is made again.
 */
package app.adapter.text

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import app.benefits.header.RetryPolicy
import app.hops2.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The web page's top bar: the title content, and a close button when the screen can close. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WebPageTopBar(
    content: @Composable () -> Unit,
    state: UiState,
    onClose: (() -> Unit)?,
    scrollBehavior: TopAppBarScrollBehavior,
    onTopBarAction: ((String) -> Unit)?,
) {
    // The bar collapses with scrollBehavior, and WebPageBody feeds the same behavior's
    // nestedScrollConnection, so both must receive the same instance.
    TopAppBar(
        title = content,
        actions = { if (onClose != null) IconButton(onClick = onClose) { Icon(Icons.Filled.Close, null) } },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The web page's body: a retry button after a failed load, else the web view of the state's
 * config (its callbacks reported to the screen, its page state saved for the next one) with the
 * load progress over it.
 */
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WebPageBody(
    innerPadding: PaddingValues,
    modifier: Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    state: UiState,
    retryTimeCounter: RetryPolicy,
    onRetry: () -> Unit,
    progress: Float,
    onReceiveWebMessage: (WebMessageCompat, JavaScriptReplyProxy) -> Job,
    onStartDownload: (String) -> Unit,
    onProgressChanged: (Float) -> Unit,
    onShowFileChooser: (ValueCallback<Array<Uri?>?>) -> Unit,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    onPageScreenFinished: () -> Unit,
    shouldOverrideUrlLoading: (String) -> Boolean,
    onPageStarted: ((WebView, String, Bitmap?) -> Unit)?,
    onStartPageLoading: (String?) -> Unit,
    onUpdateHistory: (String?, Boolean) -> Unit,
    onCreateWebView: (WebView, Bundle?) -> Unit,
    onDestroyWebView: () -> Unit,
) {
    // innerPadding keeps the content clear of the bar, and nestedScroll lets scrolling inside the
    // page drive the bar's collapse.
    Box(modifier.padding(innerPadding).nestedScroll(scrollBehavior.nestedScrollConnection).fillMaxSize()) {
        val config = state.webState
        // showRetry wins over webState: with both set, only the retry button shows and no WebView
        // is created.
        if (state.showRetry) {
            TextButton(onClick = onRetry, modifier = Modifier.align(Alignment.Center)) { Text(stringResource(R.string.app_hops_retry_message)) }
        } else if (config != null) {
            // rememberSaveable keeps this Bundle across recomposition and configuration change.
            // onRelease writes the page state into it before calling onDestroyWebView, so the next
            // WebView can restore it.
            val savedState = rememberSaveable { Bundle() }
            // The factory runs once per AndroidView instance, so the settings, clients and
            // listener are set once. The clients keep the callback lambdas from the composition
            // that created the view.
            AndroidView(factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        // Returns the caller's decision; true stops the WebView from loading the
                        // URL itself.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String) = shouldOverrideUrlLoading(url)
                        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                            onPageStarted?.invoke(view, url, favicon)
                            onStartPageLoading(url)
                        }
                        override fun onPageFinished(view: WebView, url: String?) = onPageScreenFinished()
                        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) = onUpdateHistory(url, isReload)
                    }
                    webChromeClient = object : WebChromeClient() {
                        // WebView reports progress from 0 to 100, and it is passed on on that same
                        // scale as a Float, which is why the bar below divides by 100.
                        override fun onProgressChanged(view: WebView, newProgress: Int) = onProgressChanged(newProgress.toFloat())
                        override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri?>?>, params: FileChooserParams): Boolean {
                            onShowFileChooser(callback)
                            // Returning true means the caller now owns the callback and must
                            // invoke it, even with null, or the page's file input is left waiting.
                            return true
                        }
                    }
                    // Only the URL is passed on; the user agent, content disposition, MIME type
                    // and length are dropped.
                    setDownloadListener { url, _, _, _, _ -> onStartDownload(url) }
                    // As the first commit's web screens do, the listener is added only where the WebView supports it.
                    if (config.enabled && androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.WEB_MESSAGE_LISTENER)) {
                        // The page sees the bridge as a JavaScript object named nativeBridge, and
                        // only on origins matching config.urlScope.
                        WebViewCompat.addWebMessageListener(this, "nativeBridge", setOf(config.urlScope)) { _, message, _, _, reply ->
                            onReceiveWebMessage(message, reply)
                        }
                    }
                    // An empty Bundle means nothing has been saved yet, so the first creation gets
                    // null and a recreated view gets what onRelease stored.
                    onCreateWebView(this, savedState.takeIf { !it.isEmpty() })
                }
            }, modifier = Modifier.fillMaxSize(), onRelease = { it.saveState(savedState); onDestroyWebView() })
            // For example, progress 40 shows the bar 0.4 full; at 100 the bar is no longer drawn.
            if (progress < 100f) LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
        }
    }
}
