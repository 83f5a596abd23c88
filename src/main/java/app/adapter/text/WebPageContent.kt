/*
 * Lays out a web page screen as a Material 3 Scaffold with a top bar and a body, and hands the
 * caller's web view callbacks through to them. It also owns some UI state of its own. The loading
 * progress is kept across configuration changes by rememberSaveable, and a scroll state and
 * coroutine scope are remembered for the composition. The body gets both the progress value and a
 * setter lambda, so progress reported while a page loads is written back into that saved state and
 * recomposes the screen.
 */
package app.adapter.text

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.compose.material3.TopAppBarScrollBehavior
import app.benefits.header.RetryPolicy
import app.hops2.UiState
import kotlinx.coroutines.Job

/**
 * The opt-in is needed because TopAppBarScrollBehavior is an experimental Material 3 API.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun renderWebPageContent(
    state: UiState,
    onReceiveWebMessage: Function2<WebMessageCompat, JavaScriptReplyProxy, Job>,
    shouldOverrideUrlLoading: Function1<String, Boolean>,
    onStartDownload: Function1<String, Unit>,
    onShowFileChooser: Function1<ValueCallback<Array<Uri?>?>, Unit>,
    onPageScreenFinished: Function0<Unit>,
    onPageStarted: Function3<WebView, String, Bitmap?, Unit>?,
    onStartPageLoading: Function1<String?, Unit>,
    onUpdateHistory: Function2<String?, Boolean, Unit>,
    onRetry: Function0<Unit>,
    onCreateWebView: Function2<WebView, Bundle?, Unit>,
    onDestroyWebView: Function0<Unit>,
    onClose: Function0<Unit>?,
    onTopBarAction: Function1<String, Unit>?,
    scrollBehavior: TopAppBarScrollBehavior,
    retryTimeCounter: RetryPolicy,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Loading progress survives configuration changes
    val progressState = rememberSaveable { mutableStateOf(0f) }
    // Destructuring reads the state's value during composition, so this composable recomposes
    // whenever progress changes.
    val (progress) = progressState
    // This setter is the only path shown by which the body updates progress; it starts at 0f.
    val onProgressChanged: Function1<Float, Unit> = { progressState.value = it }
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The top bar and the body are given the same scrollBehavior instance, so both work from one
    // shared scroll behavior.
    Scaffold(
        topBar = {
            WebPageTopBar(content, state, onClose, scrollBehavior, onTopBarAction)
        },
        containerColor = colorResource(R.color.screen_background),
    ) { innerPadding ->
        WebPageBody(
            innerPadding,
            modifier,
            scrollBehavior,
            state,
            retryTimeCounter,
            onRetry,
            progress,
            onReceiveWebMessage,
            onStartDownload,
            onProgressChanged,
            onShowFileChooser,
            coroutineScope,
            scrollState,
            onPageScreenFinished,
            shouldOverrideUrlLoading,
            onPageStarted,
            onStartPageLoading,
            onUpdateHistory,
            onCreateWebView,
            onDestroyWebView
        )
    }
}
