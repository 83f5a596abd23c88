/*
 * Connects AppHopsViewModel to the web page layout by collecting its state and turning layout
 * callbacks into view model calls. The WebView and its saved Bundle are kept in remembered holders
 * that the view model reads and updates. Back presses, new events, a replaced WebView and
 * lifecycle changes each reach the view model or the WebView through BackHandler and
 * LaunchedEffect.
 */
package app.adapter.text

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.TopAppBarScrollBehavior
import app.hops2.AppHopsViewModel
import app.webview.filechooser.FileChooser

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun WebPageScreen(
    appHopsFilePickerHelper: FileChooser,
    viewModel: AppHopsViewModel,
    scrollBehavior: TopAppBarScrollBehavior,
    onPageScreenFinished: Function0<Unit>,
    onStartPageLoading: Function0<Unit>,
    onUpdateHistory: Function2<String?, Boolean, Unit>,
    onFinish: Function0<Unit>?,
    onPressBack: Function0<Unit>,
    onClose: Function0<Unit>?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // By default, collection pauses while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Both holders start as null and are filled by onCreateWebView.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val webViewState = remember { mutableStateOf<Bundle?>(null) }
    val context = LocalContext.current
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // onPageStarted drops the WebView and favicon and forwards only the url. onStartPageLoading
    // tells the view model before the caller.
    renderWebPageContent(
        state = state.value,
        onReceiveWebMessage = viewModel::handleWebMessage,
        shouldOverrideUrlLoading = { url -> viewModel.shouldOverrideUrlLoading(url) },
        onStartDownload = viewModel::downloadFile,
        onShowFileChooser = viewModel::onShowFileChooser,
        onPageScreenFinished = onPageScreenFinished,
        onPageStarted = { _, url, _ -> viewModel.onPageStarted(url) },
        onStartPageLoading = { url ->
            viewModel.onStartPageLoading(url)
            onStartPageLoading()
        },
        onUpdateHistory = onUpdateHistory,
        onRetry = { viewModel.retry(webView.value) },
        onCreateWebView = { view, savedState ->
            webView.value = view
            webViewState.value = savedState
        },
        onDestroyWebView = { viewModel.onDestroyWebView(webView, webViewState) },
        onClose = onClose,
        onTopBarAction = { action -> viewModel.onTopBarAction(action, content) },
        scrollBehavior = scrollBehavior,
        retryTimeCounter = viewModel.retryTimeCounter,
        modifier = modifier,
        content = content
    )
    BackHandler(onBack = { viewModel.onBackPressed(webView.value) })
    // Keyed on the event, so handleEvent runs again only when the event value changes.
    LaunchedEffect(state.value.event) {
        viewModel.handleEvent(
            state.value,
            context,
            appHopsFilePickerHelper,
            onFinish,
            onPressBack,
            webView,
            webViewState
        )
    }
    // Reruns each time a different WebView is stored, and also once for the initial null.
    LaunchedEffect(webView.value) {
        viewModel.onWebViewChanged(webView.value, webViewState)
    }
    // Keeps the web view in step with the screen's lifecycle
    LaunchedEffect(lifecycleState.value) {
        // Every state other than RESUMED pauses the WebView; the null-safe calls do nothing until
        // a WebView exists.
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            webView.value?.onResume()
        } else {
            webView.value?.onPause()
        }
    }
}
