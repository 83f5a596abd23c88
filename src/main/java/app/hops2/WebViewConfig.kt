package app.hops2

import android.net.Uri

/**
 * What the web view loads: the page [uri], and the [urlScope] the native bridge listens on when
 * [enabled].
 */
data class WebViewConfig(
    val urlScope: String,
    val uri: Uri,
    val enabled: Boolean,
)
