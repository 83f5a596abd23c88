package app.preference;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() always returns the shared AllPreferencesSerializer instance.
 */
public final class SettingsPayload {
    @NotNull
    public final Pe.c_2 serializer() {
        return AllPreferencesSerializer.INSTANCE;
    }
}
