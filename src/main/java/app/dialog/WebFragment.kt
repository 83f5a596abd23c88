/*
 * Shows a configured WebView inside a NibbyActivity and either restores the saved WebView state or
 * loads the URI from the nibby_uri argument. onViewCreated wires up a ConfigurableWebViewClient, a
 * NibbyChromeClient and a PdfDownloadListener, and these reach back into this fragment's binding,
 * launchBrowser and showErrorDialog. Pages from the allowed origin can post to the NibbyIdentity
 * object, and the message data is opened in the external browser. Back presses walk the WebView
 * history first and ask before the activity is closed.
 */
package app.dialog

import androidx.webkit.WebViewCompat
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.webkit.WebViewFeature as FeatureToggles
import app.adapter.text.addBackCallback
import extensions.getParcelableCompat
import app.navigation2.ConfigurableWebViewClient
import app.navigation2.TopLevelFragment
import app.ui.binding.WebPageBinding2 as WebPageBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import au.com.valdevan.features.contactus.ui.nibby.NibbyActivity
import timber.log.Timber

class WebFragment : TopLevelFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Most accesses assert non-null, so it must not be
     * used before the view exists.
     */
    var binding: WebPageBinding? = null

    /**
     * Resolved on first use, so the cast to NibbyActivity happens only when a caller such as the
     * file chooser first reads the value.
     */
    val nibbyActivity = lazy {
        activity as NibbyActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebPageBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while the binding still refers to it, and only then is the
        // binding dropped.
        binding!!.webView.destroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the WebView history in outState. The safe calls make this do nothing once the
        // view is gone.
        binding?.webView?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val url = requireArguments().getParcelableCompat("nibby_uri", Uri::class.java)
        // Web View Client
        val preferences = ConfigurableWebViewClient(this, 1)
        binding!!.webView.webViewClient = preferences

        // Web Chrome Client
        binding!!.webView.webChromeClient = NibbyChromeClient(this, 0)
        // Web Settings
        binding!!.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.domStorageEnabled = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.loadWithOverviewMode = true
        binding!!.webView.settings.allowFileAccess = true
        binding!!.webView.settings.setSupportMultipleWindows(true)
        binding!!.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        binding!!.webView.setInitialScale(1)

        // File Download
        binding!!.webView.setDownloadListener(PdfDownloadListener(0, this))

        if (url != null) {
            try {
                // Web Message listener; debug builds loading local files accept messages from any origin
                val allowedOrigin = if ("release".contains("debug", true) && url.toString().contains("file:///")) "*" else "${url.scheme}://${url.host}"

                // addWebMessageListener can only be used when the WebView reports this feature, so
                // an unsupported WebView shows the error dialog instead.
                if (FeatureToggles.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
                    // A message with null data is ignored, and any other data is treated as a URL
                    // for launchBrowser.
                    WebViewCompat.addWebMessageListener(binding!!.webView, "NibbyIdentity", setOf(allowedOrigin)) { _, message, _, _, _ ->
                        message.data?.let { launchBrowser(it) }
                    }
                } else {
                    showErrorDialog()
                    Timber.Forest.w("AuthNibby: Web message listener not supported")
                }

            } catch (e: Exception) {
                Timber.Forest.e(e, "AuthNibby: Adding Web message listener failed")
                showErrorDialog()
            }
        } else {
            Timber.Forest.w("AuthNibby: Nibby Uri is null")
            showErrorDialog()
        }

        // True only for a bundle that is non-null and non-empty. A fresh start or an empty bundle
        // loads the URL instead.
        if (savedInstanceState?.isEmpty == false) {
            binding!!.webView.restoreState(savedInstanceState)
            savedInstanceState.clear()
        } else {
            // Load Url
            binding!!.webView.loadUrl(url.toString())
        }

        // The callback is tied to the view lifecycle, so it stops when the view is destroyed and
        // binding becomes null.
        requireActivity().onBackPressedDispatcher.addBackCallback(viewLifecycleOwner) {
            if (binding!!.webView.canGoBack()) {
                binding!!.webView.goBack()
            } else {
                showConfirmDialog()
            }
        }
        binding!!.toolbar.setNavigationOnClickListener { showConfirmDialog() }
    }

    fun showConfirmDialog() {
        val dialog = MaterialAlertDialogBuilder(requireActivity()).apply {
            setTitle(getString(R.string.authenticated_close_nibby_dialog_title))
            setMessage(getString(R.string.authenticated_close_nibby_dialog_message))
            setPositiveButton(getString(R.string.authenticated_close_nibby_dialog_exit_button)) { _, _ ->
                requireActivity().finish()
            }
            setNegativeButton(getString(R.string.button_cancel)) { _, _ ->  }
        }.create()
        // The dialog's buttons exist only once it is shown, so the positive button is tinted with
        // the error colour here.
        dialog.setOnShowListener {
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button?.setTextColor(resources.getColor(R.color.error, null))
        }
        dialog.show()
    }

    fun showErrorDialog() {
        // Every handler passed here is an empty lambda or null, so this code attaches no action of
        // its own to the dialog.
        DialogManager.createDialog(
            requireActivity(),
            getString(R.string.alert),
            getString(R.string.error_oops),
            getString(R.string.error_go_to_home),
            { },
            null,
            null,
            null,
            { }
        ).show()
    }

    /**
     * Opens url with an ACTION_VIEW intent. It returns false and logs when startActivity throws,
     * for example when no app can handle the URI.
     */
    fun launchBrowser(url: String): Boolean {
        return try {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(url)
            startActivity(browserIntent)
            true
        } catch (e: Exception) {
            Timber.Forest.e(e, "AuthNibby: Failed to launch the default browser")
            false
        }
    }
}
