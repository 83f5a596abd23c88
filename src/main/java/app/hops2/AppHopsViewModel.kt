/*
 * Holds the state of the app hops web screen and turns web view events into UiState changes.
 * openDestination builds the config the web view needs, either from the destination url itself or
 * by placing that url into the hand-off portal url, and failures switch on showRetry. Work that
 * needs a Context, such as opening files, the browser or the chooser, or closing the screen, is
 * stored as pendingAction. handleEvent later carries out that action and clears it.
 * onWebViewChanged decides whether a new web view restores its saved state, loads the configured
 * url, or first asks for a config.
 */
package app.hops2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import app.image.openPdf
import app.webview.filechooser.FileChooser
import androidx.lifecycle.viewModelScope
import app.config.AppHopsReader
import app.navigation2.StateViewModel
import app.benefits.header.AppDispatchers
import app.benefits.header.RetryPolicy
import app.benefits.header.StoragePermissions
import app.ui2.launchSafely
import au.com.valdevan.domain.model.Authentication
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import timber.log.Timber

class AppHopsViewModel(val destinationUrl: String?, val useDirectUrl: Boolean, val appHopsProvider: AppHopsReader, val authentication: Authentication, val json: Json, val fileDownloadManager: AppDispatchers, val fileChoosePermissionManager: StoragePermissions, val retryTimeCounter: RetryPolicy) : StateViewModel<UiState>(UiState(null, null, false)) {

    val pendingRequests = LinkedHashMap<String, Any>()

    /**
     * Puts the retry policy back to its starting values and cancels its timer, so a later user of
     * the same object starts with zero retries and a 10000 ms delay.
     */
    override fun onCleared() {
        val counter = this.retryTimeCounter
        counter.timer?.cancel()
        counter.timer = null
        counter.delayMs = 10000L
        counter.retryCount = 0
        counter.maxDelayMs = 10000L
    }

    fun reportError(message: String?, throwable: Exception): Job {
        return this@AppHopsViewModel.viewModelScope.launchSafely { Timber.e(throwable, message) }
    }

    fun openDestination(force: Boolean, showArrow: Boolean) {
        // A forced call only shows the retry view and does not build a config.
        if (force) {
            this.update { s -> s.copy(showRetry = true) }
            return
        }
        val url = this@AppHopsViewModel.destinationUrl
        if (url == null) {
            Timber.e(NullPointerException("Destination url is null."))
            return
        }
        if (this@AppHopsViewModel.useDirectUrl) {
            // The second argument becomes the config's includeSubdomains flag, and the onError
            // handler switches the screen to the retry view.
            this@AppHopsViewModel.viewModelScope.launchSafely(onError = { update { s -> s.copy(showRetry = true) } }) {
                AppHopsUrlScopeLambda(url, this@AppHopsViewModel, showArrow).invoke()
            }
            return
        }
        val provider = this@AppHopsViewModel.appHopsProvider

        val portalUrl = provider.findAppHops()?.handOffPortalUrl
        if (portalUrl == null) {
            Timber.e(NullPointerException("App hops portal url is null."))
            return
        }
        // The hand-off portal url carries a {destinationUrl} placeholder. The url goes in encoded
        // but for ':' and '/', so its own query and fragment stay inside the portal's parameter.
        val scopeUrl: String? = try {
            Uri.parse(portalUrl).toString().replace("{destinationUrl}", Uri.encode(url, ":/"), false)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        this@AppHopsViewModel.viewModelScope.launchSafely(onError = { update { s -> s.copy(showRetry = true) } }) {
            AppHopsUrlScopeLambda(scopeUrl, this@AppHopsViewModel, showArrow).invoke()
        }
    }

    /** A message of the page's native bridge: the single sign-on token request, answered on its reply proxy. */
    fun handleWebMessage(message: WebMessageCompat, replyProxy: JavaScriptReplyProxy): Job =
        viewModelScope.launchSafely(onError = { reportError("Failed to handle the web message.", it) }) {
            SsoTokenLoader(this, message, replyProxy).invoke()
        }

    /** Web pages load in the web view; other schemes (mail, phone, app links) go to the system. */
    fun shouldOverrideUrlLoading(url: String): Boolean {
        // A url whose scheme is none of these, such as tel: or mailto:, or one with no scheme at
        // all, is handed to the system, and returning true stops the web view from loading it.
        if (Uri.parse(url).scheme in setOf("http", "https", "about", "data", "file")) return false
        update { it.copy(pendingAction = LaunchSystemBrowser(url)) }
        return true
    }

    /**
     * Every download is queued as a PDF to open, whatever its type.
     */
    fun downloadFile(url: String) = update { it.copy(pendingAction = OpenPdfFile(url)) }

    /** The chooser opens once the storage permissions not yet granted are asked for. */
    fun onShowFileChooser(callback: ValueCallback<Array<Uri?>?>) {
        val app = fileChoosePermissionManager.application
        // Zero is PERMISSION_GRANTED, so this keeps only the permissions still missing, and an
        // empty list lets handleEvent open the chooser at once.
        val missing = fileChoosePermissionManager.requiredPermissions.filter { ContextCompat.checkSelfPermission(app, it) != 0 }
        @Suppress("UNCHECKED_CAST")
        update { it.copy(pendingAction = OpenFileChooser(missing, callback as ValueCallback<Array<Uri>>)) }
    }

    /**
     * Any page that starts loading hides the retry view.
     */
    fun onPageStarted(url: String) = update { it.copy(showRetry = false) }

    fun onStartPageLoading(url: String?) = Timber.d("App hops page loading: %s", url)

    fun retry(webView: WebView?) {
        update { it.copy(showRetry = false) }
        // A web view that already has a page reloads it; without one, the config is built again
        // from the destination.
        if (webView?.url != null) webView.reload() else openDestination(false, true)
    }

    /** The page's state stays in [webViewState] (the body saves it) for the web view created next. */
    fun onDestroyWebView(webView: MutableState<WebView?>, webViewState: MutableState<Bundle?>) {
        webView.value?.destroy()
        webView.value = null
    }

    fun onTopBarAction(action: String, content: Any?) = Timber.d("App hops top bar action: %s", action)

    fun onBackPressed(webView: WebView?) {
        // At the first history entry, the close action is queued, and handleEvent ends the screen
        // with it.
        if (webView?.canGoBack() == true) webView.goBack() else update { it.copy(pendingAction = CloseAppHops) }
    }

    /** Runs the pending action on the screen's side, then clears it. */
    fun handleEvent(state: UiState, context: Context, fileChooser: FileChooser, onFinish: (() -> Unit)?, onPressBack: () -> Unit, webView: MutableState<WebView?>, webViewState: MutableState<Bundle?>) {
        // Returns at once when nothing is pending, so the clearing update below runs only after an
        // action has been handled.
        when (val action = state.pendingAction ?: return) {
            is OpenPdfFile -> context.openPdf(action.url)
            is LaunchSystemBrowser -> try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            } catch (e: Exception) {
                Timber.e(e, "AppHopsScreen: Failed to launch the default browser")
            }
            is LoadInitialAppHops -> webView.value?.run { clearHistory(); loadUrl(action.url) }
            is OpenFileChooser -> if (action.permissions.isEmpty()) fileChooser.open(action.callback) else {
                // The callback is kept on the chooser before the permission launcher is started.
                fileChooser.filePathCallback = action.callback
                fileChooser.permissionLauncher.launch(action.permissions.toTypedArray())
            }
            // The given onFinish wins; otherwise the context is finished only when it is an
            // Activity.
            CloseAppHops -> onFinish?.invoke() ?: (context as? Activity)?.finish()
        }
        update { it.copy(pendingAction = null) }
    }

    /** A new web view restores the saved page, or loads the destination; none yet asks for the destination's url. */
    fun onWebViewChanged(webView: WebView?, webViewState: MutableState<Bundle?>) {
        val config = state.value.webState
        if (webView == null) {
            if (config == null) openDestination(false, true)
            return
        }
        val saved = webViewState.value
        // restoreState returns null when the bundle cannot be restored, and the code then falls
        // through to loading the configured url.
        if (saved != null && webView.restoreState(saved) != null) return
        if (config != null) update { it.copy(pendingAction = LoadInitialAppHops(config.uri.toString())) }
    }

    companion object {

        val key = AppHopsViewModel::class
    }

}
