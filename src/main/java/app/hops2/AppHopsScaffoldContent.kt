/*
 * Lays out the body of the app hops screen. Only the scaffold's top inset is applied, and the box
 * is tied to the top bar's nested scroll connection so the bar reacts to page scrolling. When
 * uiState.showRetry is set, the retry error view fills the box and nothing else is shown.
 * Otherwise the web view appears once uiState holds a webState, with a thin progress bar across
 * the top while loading is unfinished. Until a webState arrives, the progress bar is the only
 * content.
 */
package app.hops2

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import app.adapter.text.WebViewContent
import app.benefits.header.RetryPolicy
import app.ui2.RetryErrorContent
import au.com.valdevan.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppHopsScaffoldContent(modifier: Modifier, scrollBehavior: TopAppBarScrollBehavior, uiState: UiState, retryTimeCounter: RetryPolicy, onRetry: () -> Unit, progress: Float, onAction: (WebView, Bundle?) -> Unit, onUrl: (String) -> Unit, chromeClient: ProgressCallback, onPermission: (FileChooserCallback) -> Unit, coroutineScope: CoroutineScope, screenController: ScreenController, onBack: () -> Unit, onNavigate: (String) -> Boolean, errorHandler: ((WebView, WebResourceRequest?, WebResourceError?) -> Unit)?, onPageLoad: (String?) -> Unit, onHistory: (Boolean, Boolean) -> Unit, onNativeMessage: (WebMessageCompat, JavaScriptReplyProxy) -> Unit, onClose: () -> Unit, paddingValues: PaddingValues) {
    Box(modifier = modifier.padding(top = paddingValues.calculateTopPadding()).nestedScroll(scrollBehavior.nestedScrollConnection).fillMaxSize()) {
        if (uiState.showRetry) {
            RetryErrorContent(modifier = Modifier.fillMaxSize().align(Alignment.Center), contentRes = R.string.app_hops_retry_message, retryPolicy = retryTimeCounter, onRetry = onRetry)
        } else {
            val webState = uiState.webState
            if (webState != null) {
                // Remembering the dismiss lambda, keyed on its three inputs, keeps one lambda
                // instance across recompositions, so WebViewContent is handed a new one only when
                // the scope, controller or back callback changes.
                val onCustomAction = remember(coroutineScope, screenController, onBack) { { screenController.dismiss(coroutineScope, onBack) } }

                WebViewContent(webState, onAction, onUrl, chromeClient, onPermission, onCustomAction, onNavigate, errorHandler, onPageLoad, onHistory, onNativeMessage, onClose, null)
            }
            // Progress is a percentage: 40 draws 0.4 of the bar, and at 100 the bar is removed.
            if (progress < 100.0f) {
                LinearProgressIndicator(progress = { progress / 100.0f }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
