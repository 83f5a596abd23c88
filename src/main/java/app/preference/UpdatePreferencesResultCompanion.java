/*
 * Reached through UpdatePreferencesResult.Companion; serializer() returns the single
 * UpdatePreferencesResultSerializer.INSTANCE.
 */
package app.preference;

import org.jetbrains.annotations.NotNull;

public final class UpdatePreferencesResultCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UpdatePreferencesResultSerializer.INSTANCE;
    }
}
