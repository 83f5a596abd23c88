package app.auth.flow;

/**
 * What the start of the app asks its host screen to show next.
 */
public interface ScreenEvent {
}
