/*
 * Returns the shared PushNotificationsSerializer.INSTANCE from serializer(); the class keeps no
 * state.
 */
package app.preference;

import org.jetbrains.annotations.NotNull;

public final class LinkPayload {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PushNotificationsSerializer.INSTANCE;
    }
}
