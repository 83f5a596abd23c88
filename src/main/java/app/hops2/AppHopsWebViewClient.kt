/*
 * Adapts WebViewClient callbacks to plain lambdas, so the owner handles page start, finish, load
 * errors and url overrides without subclassing. The default behaviour runs first in each override,
 * and then the matching lambda is called. After every history update, the client reports whether
 * the view can go back and forward.
 */
package app.hops2

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AppHopsWebViewClient(val shouldOverrideCallback: (String) -> Boolean, val pageStartedCallback: (String?) -> Unit, val pageFinishedCallback: () -> Unit, val errorHandler: ((WebView, WebResourceRequest?, WebResourceError?) -> Unit)?, val historyCallback: (Boolean, Boolean) -> Unit) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super .onPageFinished(view, url)
        this.pageFinishedCallback.invoke()

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super .onPageStarted(view, url, favicon)
        this.pageStartedCallback.invoke(url)

    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super .onReceivedError(view, request, error)
        // With no error handler set, errors get only the default handling.
        this.errorHandler?.invoke(view, request, error)

    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super .doUpdateVisitedHistory(view, url, isReload)
        val back = view?.canGoBack() == true
        val forward = view?.canGoForward() == true
        this.historyCallback.invoke(back, forward)

    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request turns into the string "null", which is what the callback then sees.
        val url = request?.url.toString()
        return this.shouldOverrideCallback.invoke(url)
    }

}
