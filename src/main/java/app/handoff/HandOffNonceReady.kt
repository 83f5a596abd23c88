package app.handoff

/**
 * The one event of the hand-off nonce loading screen: the wait is over.
 */
object HandOffNonceReady
