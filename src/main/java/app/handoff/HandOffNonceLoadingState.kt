/*
 * Screen state carrying an optional HandOffNonceReady event, null until one is set.
 */
package app.handoff

data class HandOffNonceLoadingState(
    val event: HandOffNonceReady?
)
