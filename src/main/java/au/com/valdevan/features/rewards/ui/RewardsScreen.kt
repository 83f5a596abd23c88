/*
 * Shows the rewards portal in a WebView under a back button. A view model kept per vertical builds
 * an app-hop request for the portal URL from the member's capabilities and opens its destination.
 * The WebView then loads whatever web URI the hop's state holds. File inputs on the page are
 * passed to fileChooser.
 */
package au.com.valdevan.features.rewards.ui

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.RequestFactory
import app.features.FeatureConfig
import app.hops2.AppHopsViewModel
import app.theme.AppTheme
import app.ui2.ArrowBackIcons
import app.webview.filechooser.FileChooser

/**
 * The rewards screen (V2): a back arrow over a web view. Its view model is an app hop
 * (requestFactory) straight to the rewards portal of the member's capabilities, one per vertical;
 * the web view loads the page once the hop has it, and the page's file inputs open fileChooser.
 */
@Composable
fun RewardsScreen(
    vertical: String,
    requestFactory: RequestFactory,
    fileChooser: FileChooser,
    rewardsProvider: FeatureConfig,
    onBackArrowClick: () -> Unit,
) {
    // The key gives each vertical its own AppHopsViewModel, and the initializer runs only when
    // none exists yet for that key, so the request is built once per vertical.
    val viewModel = viewModel<AppHopsViewModel>(key = vertical) {
        // A missing capabilities, rewards or portalUrl value yields null, which is passed to
        // newRequest as it is.
        val portalUrl = rewardsProvider.capabilityProvider.getCapabilities()?.rewards?.portalUrl
        // The destination is opened as soon as the request is created, before the screen reads any
        // state.
        requestFactory.newRequest(portalUrl, true).also { it.openDestination(false, true) }
    }
    // Reading state.value inside the update block makes each new state rerun that block.
    val state = viewModel.state.collectAsState()
    AppTheme(false) {
        Column(Modifier.fillMaxSize()) {
            IconButton(onClick = onBackArrowClick) {
                Icon(ArrowBackIcons.autoMirroredArrowBack, contentDescription = null)
            }
            // The factory builds the WebView once, and update loads the state's URI only when it
            // is non-null and differs from the current URL, so recompositions do not reload the
            // page.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // The portal page is given JavaScript and DOM storage.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        // A plain WebViewClient keeps link navigation inside this WebView.
                        webViewClient = WebViewClient()
                        webChromeClient = object : WebChromeClient() {
                            override fun onShowFileChooser(
                                webView: WebView?,
                                filePathCallback: ValueCallback<Array<Uri>>?,
                                fileChooserParams: FileChooserParams?,
                            ): Boolean {
                                fileChooser.open(filePathCallback)
                                // Returning true tells the WebView the chooser is handled here, so
                                // fileChooser must then answer filePathCallback.
                                return true
                            }
                        }
                    }
                },
                update = { webView ->
                    val url = state.value.webState?.uri?.toString()
                    if (url != null && webView.url != url) webView.loadUrl(url)
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
