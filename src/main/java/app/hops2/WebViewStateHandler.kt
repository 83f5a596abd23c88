package app.hops2

/**
 * Told by WebViewStateCollector, on each run, whether a saved web view state (a non-empty bundle)
 * and a web view are there. No file of the first commit implements it.
 */
interface WebViewStateHandler {
    fun onStateChanged(hasValidBundle: Boolean, hasWebView: Boolean)
}
