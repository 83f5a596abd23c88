/*
 * Shows a web page. onCreateView inflates the layout, keeps it in binding and pads for the app
 * bar. onViewCreated then attaches a KIND_WEB ConfigurableWebViewClient, configures the WebView
 * and loads the URL from the arguments. Both methods are final, so subclasses keep this order.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.ui.binding.WebPageBinding

private const val EXTRA_URL = "url"

/**
 * A [BaseFragment] subclass that displays a web page.
 */
open class WebFragment : BaseFragment() {

  var binding: WebPageBinding? = null

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    val layout = WebPageBinding.inflate(inflater, container, false)
    this.binding = layout
    updatePaddingToTop(layout.appBarLayout)
    return layout.root
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    binding!!.apply {
      webView.webViewClient = ConfigurableWebViewClient(this@WebFragment, ConfigurableWebViewClient.KIND_WEB)
      webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
      webView.settings.javaScriptEnabled = true
      webView.settings.domStorageEnabled = true
      webView.settings.useWideViewPort = true
      webView.settings.loadWithOverviewMode = true
      // Together with wide viewport and overview mode, this lets the page open zoomed out to fit
      // its width.
      webView.setInitialScale(1)

      heroImage.setOnClickListener(NavigationClickListener(this, 0))
      logoImage.setOnClickListener(NavigationClickListener(this, 1))
      iconImage.setOnClickListener(NavigationClickListener(this, 2))

      // Without arguments nothing is loaded. A missing url entry loads an empty string.
      arguments?.let { args ->
        val url = args.getString(EXTRA_URL).orEmpty()
        webView.loadUrl(url)
      }

    }
  }
}
