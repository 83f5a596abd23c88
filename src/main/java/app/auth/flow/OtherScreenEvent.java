package app.auth.flow;

/**
 * Any other screen event; the host does nothing for it.
 */
public final class OtherScreenEvent implements ScreenEvent {
}
