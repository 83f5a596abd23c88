package app.preference;

import org.jetbrains.annotations.NotNull;

/**
 * Companion holder whose serializer() returns the shared UpdatePreferencesResultSerializer
 * instance.
 */
public final class UpdatePreferencesResultCompanion {
    @NotNull
    public final Pe.c_2 serializer() {
        return UpdatePreferencesResultSerializer.INSTANCE;
    }
}
