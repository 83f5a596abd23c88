/*
 * Embeds a WebView in Compose. Every callback and the config are bundled into a WebViewFactory,
 * which AndroidView uses to create the view. A Bundle held by rememberSaveable goes into the
 * factory so that saved state survives recreation. When the view leaves composition, onRelease
 * calls onDestroyWebView.
 */
package app.adapter.text

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.callback.CleanUpCallback
import app.hops2.DomainConfig
import app.hops2.WebViewFactory
import app.progress.ProgressListener

object WebViewComposables {
    /**
     * This composable adds no logic of its own. Each callback is only forwarded to the factory.
     */
    @Composable
    fun WebViewContent(
        data: DomainConfig,
        onReceiveWebMessage: (Any, Any) -> Unit,
        onStartDownload: (String) -> Unit,
        onChangeProgress: ProgressListener,
        onShowFileChooser: (Any) -> Unit,
        onPageScreenFinished: () -> Unit,
        shouldOverrideUrlLoading: (String) -> Boolean,
        onCleanUp: CleanUpCallback?,
        onStartPageLoading: (String) -> Unit,
        onUpdateHistory: (Any, Any) -> Unit,
        onCreateWebView: (Any, Any) -> Unit,
        onDestroyWebView: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // survives recreation so the web view can restore its state
        val savedInstanceState = rememberSaveable { Bundle() }
        // A new factory is built on every recomposition. AndroidView calls its factory only when
        // it creates the view, so later instances go unused.
        val webViewFactory = WebViewFactory(
            client = onCreateWebView,
            bundle = savedInstanceState,
            config = data,
            shouldOverrideUrlLoading = shouldOverrideUrlLoading,
            onStartPageLoading = onStartPageLoading,
            onPageScreenFinished = onPageScreenFinished,
            onCleanUp = onCleanUp,
            onUpdateHistory = onUpdateHistory,
            onChangeProgress = onChangeProgress,
            onShowFileChooser = onShowFileChooser,
            onStartDownload = onStartDownload,
            onReceiveWebMessage = onReceiveWebMessage
        )

        // fillMaxSize is added after the caller's modifier, so the view always takes all the space
        // it is given.
        AndroidView(
            factory = webViewFactory,
            modifier = modifier.fillMaxSize(),
            onRelease = { onDestroyWebView() }
        )
    }
}
