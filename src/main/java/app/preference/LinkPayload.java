package app.preference;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() always returns the shared PushNotificationsSerializer instance.
 */
public final class LinkPayload {
    @NotNull
    public final Pe.c_2 serializer() {
        return PushNotificationsSerializer.INSTANCE;
    }
}
