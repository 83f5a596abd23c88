/*
 * Routes each WebView callback through a when on kind, so one client class serves three kinds of
 * fragment. KIND_WEB hides the progress bar of a WebFragment and sets its heroImage and logoImage
 * enabled states from the WebView's back and forward history. KIND_EXTERNAL passes links whose
 * host is not in its list to the owner's launchBrowser. KIND_REWARDS reports load errors and
 * refresh links to a RewardsFragment's view model. Each callback casts owner to the class that
 * matches kind, so the two must agree or a ClassCastException follows.
 */
package app.navigation2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.benefits.header.LoadState
import app.dialog.WebFragment as ExternalWebFragment
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.rewards.ui.RewardsFragment
import timber.log.Timber

/**
 * A [WebViewClient] whose behaviour depends on [kind]: the plain web page, the page that
 * sends unknown hosts elsewhere, or the rewards page.
 */
class ConfigurableWebViewClient(
  val owner: BaseFragment,
  val kind: Int
) : WebViewClient() {

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    return when (kind) {
      KIND_WEB -> run {
        super.shouldOverrideUrlLoading(view, request)
      }
      KIND_EXTERNAL -> run {
        val url = request!!.url.toString()
        val allowedHosts = ArrayList<String>()
        // The build type is compared against "debug": test hosts only stay in the app in debug builds
        if ("release".equals("debug", ignoreCase = true)) {
          allowedHosts.addAll(
              listOf(
                  "www.test-portal.example",
                  "access-gate.example",
                  "login-idp.example",
                  "dental.test-portal.example",
                  "corporate.test-portal.example"
              )
          )
        }
        // The host must match a list entry exactly. For any other host, the value that
        // launchBrowser returns becomes the override result. Returning false keeps the load inside
        // the WebView.
        if (!allowedHosts.contains(request.url.host)) {
          (owner as ExternalWebFragment).launchBrowser(url)
        } else {
          false
        }
      }
      KIND_REWARDS -> run {
        val vm = (owner as RewardsFragment).viewModel
        val url = request?.url.toString()
        // An empty URL marks the load as failed and returns true, so the WebView does not try to
        // load it.
        if (url.isEmpty()) {
          vm._isLoading.value = LoadState.ERROR
          true
        } else {
          val catchUrl = vm.capabilityProvider.getCapabilities()?.rewards?.refreshCatchUrl
          // A URL that contains the configured catch string is consumed, and the rewards are
          // fetched again instead of navigating. If the capabilities or their rewards section are
          // missing, every URL is left to the WebView.
          if (catchUrl != null && url.contains(catchUrl)) {
            vm.fetchRewards()
            true
          } else {
            false
          }
        }
      }
      else -> super.shouldOverrideUrlLoading(view, request)
    }
  }

  override fun onPageCommitVisible(view: WebView?, url: String?) {
    when (kind) {
      KIND_WEB -> run {
        super.onPageCommitVisible(view, url)
        val fragment = owner as WebFragment
        // This runs when the new page's content is committed to be drawn, which can be before
        // onPageFinished, so the spinner disappears as soon as the page shows.
        fragment.binding!!.progressBar.isVisible = false
      }
      KIND_EXTERNAL -> run {
        super.onPageCommitVisible(view, url)
      }
      KIND_REWARDS -> run {
        super.onPageCommitVisible(view, url)
      }
      else -> super.onPageCommitVisible(view, url)
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    when (kind) {
      KIND_WEB -> run {
        super.onPageFinished(view, url)
        val fragment = owner as WebFragment
        // These are refreshed after every finished load, because the history changes with each
        // navigation.
        fragment.binding!!.heroImage.isEnabled = fragment.binding!!.webView.canGoBack()
        fragment.binding!!.logoImage.isEnabled = fragment.binding!!.webView.canGoForward()
      }
      KIND_EXTERNAL -> run {
        super.onPageFinished(view, url)
      }
      KIND_REWARDS -> run {
        super.onPageFinished(view, url)
        val fragment = owner as RewardsFragment
        fragment.updateMenuItems()
        // requireActivity throws IllegalStateException once the fragment is detached, for example
        // when the page finishes after the user has left. The tracking is then logged and skipped.
        try {
          fragment.screenTracker.trackScreen(
              fragment.requireActivity(),
              AnalyticsScreen.REWARDS
          )
        } catch (e: IllegalStateException) {
          Timber.e(e, "Not sending track screen event because fragment has detached")
        }
      }
      else -> super.onPageFinished(view, url)
    }
  }

  override fun onReceivedError(
      view: WebView?,
      request: WebResourceRequest?,
      error: WebResourceError?
  ) {
    when (kind) {
      KIND_WEB -> run {
        super.onReceivedError(view, request, error)
        val fragment = owner as WebFragment
        // A failed load resets the same controls as a successful one, so the spinner does not stay
        // visible.
        fragment.binding!!.progressBar.isVisible = false
        fragment.binding!!.heroImage.isEnabled = fragment.binding!!.webView.canGoBack()
        fragment.binding!!.logoImage.isEnabled = fragment.binding!!.webView.canGoForward()
      }
      KIND_EXTERNAL -> run {
        super.onReceivedError(view, request, error)
      }
      KIND_REWARDS -> run {
        super.onReceivedError(view, request, error)
        // Only a main-frame failure flags the page as an error. Failures of subresources such as
        // images leave the load state alone.
        if (request!!.isForMainFrame) {
          val fragment = owner as RewardsFragment
          fragment.viewModel._isLoading.value = LoadState.ERROR
          fragment.updateMenuItems()
        }
      }
      else -> super.onReceivedError(view, request, error)
    }
  }

  /**
   * Values for kind. Because they are plain Ints, any other value reaches the else branches.
   */
  companion object {
    const val KIND_WEB = 0
    const val KIND_EXTERNAL = 1
    const val KIND_REWARDS = 2
  }
}
