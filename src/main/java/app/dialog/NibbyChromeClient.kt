/*
 * Routes WebView chrome callbacks to one of two hosts chosen by kind: 0 means host is a
 * WebFragment, and any other value means a RewardsFragment. Each override casts host to that type
 * and writes through its binding with !!, so it must only run while that fragment's view exists.
 * For kind 0 it sends new-window requests to the external browser, copies the page title into the
 * toolbar and hands file choosing to the hosting activity. Other kinds keep the default behaviour
 * for those three callbacks.
 */
package app.dialog

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import app.navigation2.TopLevelFragment
import au.com.valdevan.features.rewards.ui.RewardsFragment
import timber.log.Timber

class NibbyChromeClient(private val host: TopLevelFragment, private val kind: Int): WebChromeClient() {

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        when (kind) {
            0 -> {
                host as WebFragment
                val hitResult = view.hitTestResult
                // The link under the touch that asked for a new window is opened externally.
                // Returning false tells the WebView that no window was created, so resultMsg is
                // never sent.
                hitResult.extra?.let { url ->
                    host.launchBrowser(url)
                }

                return false
            }
            else -> return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            0 -> {
                super.onProgressChanged(view, newProgress)
                host as WebFragment
                // Progress runs from 0 to 100, so the bar shows while the page loads and hides at
                // exactly 100.
                val showProgressBar = newProgress < 100
                host.binding!!.progressBar.isVisible = showProgressBar
            }
            else -> {
                super.onProgressChanged(view, newProgress)
                val showProgressBar = newProgress < 100
                val frag = host as RewardsFragment
                frag.binding!!.progressIndicator.progress = newProgress
                frag.binding!!.progressIndicator.isVisible = showProgressBar

                frag.setMenuIcon(showProgressBar)
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, receivedTitle: String?) {
        when (kind) {
            0 -> {
                super.onReceivedTitle(view, receivedTitle)

                view?.title?.let { title ->
                    host as WebFragment
                    host.binding!!.toolbar.title = title
                }
            }
            else -> super.onReceivedTitle(view, receivedTitle)
        }
    }

    override fun onShowFileChooser(
        view: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?
    ): Boolean {
        when (kind) {
            0 -> {
                host as WebFragment
                return try {
                    // The callback is stored on the activity before requestFilePermissions runs.
                    // True is returned on both paths, after the error dialog on failure, so the
                    // WebView waits for that callback instead of using its own chooser.
                    host.nibbyActivity.value.filePathCallback = callback
                    host.nibbyActivity.value.requestFilePermissions()
                    true
                } catch (e: Exception) {
                    Timber.Forest.e(e, "AuthNibby: File chooser launching failed")
                    host.showErrorDialog()
                    true
                }
            }
            else -> return super.onShowFileChooser(view, callback, params)
        }
    }
}
