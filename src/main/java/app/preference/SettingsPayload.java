/*
 * Returns the shared AllPreferencesSerializer.INSTANCE from serializer(); the class keeps no
 * state.
 */
package app.preference;

import org.jetbrains.annotations.NotNull;

public final class SettingsPayload {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AllPreferencesSerializer.INSTANCE;
    }
}
