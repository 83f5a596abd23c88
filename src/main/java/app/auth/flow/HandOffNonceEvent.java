package app.auth.flow;

/**
 * Asks the host to open the hand-off nonce loading screen.
 */
public final class HandOffNonceEvent implements ScreenEvent {
}
