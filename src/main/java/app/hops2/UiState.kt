package app.hops2

/**
 * State of the app hops screen: the web view's config once the url scope is known, a pending action,
 * and whether the retry view shows.
 */
data class UiState(
    val webState: WebViewConfig?,
    val pendingAction: Any?,
    val showRetry: Boolean,
) {
    /** The pending action as the screen's event: the screen handles each new one once. */
    val event: Any? get() = pendingAction
}
