/*
 * Stateless event for a failed preference submit; equals accepts any SubmitFailedState and
 * hashCode is constant, so separate instances behave like the shared instance, and toString gives
 * "SubmitFailed".
 */
package app.notifications.settings;

public final class SubmitFailedState implements NotificationSettingsEvent {
    public static final SubmitFailedState instance = new SubmitFailedState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitFailedState)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -637253693;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SubmitFailed";
    }
}
