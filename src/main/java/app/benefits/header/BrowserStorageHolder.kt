/*
 * Keeps the WebView CookieManager and WebStorage together in one object.
 */
package app.benefits.header

import android.webkit.CookieManager
import android.webkit.WebStorage

class BrowserStorageHolder(val cookieManager: CookieManager, val webStorage: WebStorage)
