package app.auth.flow;

/**
 * Asks the host to open the login again, forced, with what it was opened with.
 */
public final class AuthCompletedEvent implements ScreenEvent {
}
