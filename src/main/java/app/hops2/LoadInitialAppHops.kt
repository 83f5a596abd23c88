/*
 * Pending action that makes the handler clear the WebView history and then load url.
 */
package app.hops2

data class LoadInitialAppHops(val url: String) : AppHopsAction
