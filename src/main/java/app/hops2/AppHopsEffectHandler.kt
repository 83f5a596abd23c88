/*
 * Turns the pending action in the shared UI state into one Android side effect: opening a PDF, a
 * file chooser, the system browser or a share sheet, or driving the WebView held in webViewState.
 * handle() reads stateFlow.value.pendingAction, dispatches on its type, then sends
 * CardTransformFunction(3) through eventSink. Nothing happens while no action is pending, and
 * WebView actions do nothing while webViewState holds no WebView.
 */
package app.hops2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.image.openPdf
import app.webview.filechooser.FileChooser
import timber.log.Timber

/** Manages side-effects of state changes */
class AppHopsEffectHandler(
    private val stateFlow: MutableState<UiState>,
    private val context: Context,
    private val permissionLauncher: FileChooser,
    private val onRefresh: (() -> Unit)?,
    private val onCloseAction: () -> Unit,
    private val eventSink: AppHopsViewModel,
    private val webViewState: MutableState<WebView?>,
    private val webViewStateBundle: MutableState<Bundle?>
) {

    /**
     * Every non-null action ends with the same CardTransformFunction(3) sent to eventSink,
     * including types that fall to the empty else branch; a null action sends nothing.
     */
    fun handle() {
        if (stateFlow.value.pendingAction != null) {
            val pendingAction = stateFlow.value.pendingAction
            when (pendingAction) {
                is OpenPdfFile -> {
                    context.openPdf(pendingAction.url)
                }
                is OpenFileChooser -> {
                    // The callback is stored on the chooser before the permission request is
                    // launched.
                    permissionLauncher.filePathCallback = pendingAction.callback
                    permissionLauncher.permissionLauncher.launch(
                        pendingAction.permissions.toTypedArray()
                    )
                }
                is OpenFileChooserWithoutPermissions -> {
                    permissionLauncher.open(pendingAction.callback)
                }
                Refresh -> {
                    onRefresh?.invoke()
                }
                GoBack -> {
                    webViewState.value?.goBack()
                }
                GoForward -> {
                    webViewState.value?.goForward()
                }
                CloseAppHops -> {
                    onCloseAction()
                }
                StopLoading -> {
                    webViewState.value?.stopLoading()
                }
                Reload -> {
                    webViewState.value?.reload()
                }
                is LaunchSystemBrowser -> {
                    launchBrowser(pendingAction.url)
                }
                is LoadInitialAppHops -> {
                    // Clears the existing back/forward list, then loads the url; both calls are
                    // skipped when no WebView is held.
                    webViewState.value?.clearHistory()
                    webViewState.value?.loadUrl(pendingAction.url)
                }
                RestoreWebViewState -> {
                    // Restores only when both a saved bundle and a WebView are present; otherwise
                    // this branch does nothing.
                    webViewStateBundle.value?.let { webViewState.value?.restoreState(it) }
                }
                SharePage -> {
                    val url = webViewState.value?.url
                    val title = webViewState.value?.title
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    // URL and title are each optional: for a page with a URL but no title, only
                    // EXTRA_TEXT is set and the chooser gets a null title.
                    if (url != null) {
                        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                    }
                    if (title != null) {
                        sendIntent.putExtra(Intent.EXTRA_TITLE, title)
                    }
                    val shareIntent = Intent.createChooser(sendIntent, title)
                    context.startActivity(shareIntent, null)
                }
                else -> {}
            }
            eventSink.sendAction(CardTransformFunction(3))
        }
    }

    private fun launchBrowser(url: String) {
        // Any failure to start the view intent, such as no app handling it, is logged and
        // swallowed, so handle() still goes on to send its follow-up action.
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(browserIntent, null)
        } catch (e: Exception) {
            Timber.e(e, "AppHopsScreen: Failed to launch the default browser")
        }
    }
}
