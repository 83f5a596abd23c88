/*
 * Returns the shared PreferenceRecordsSerializer.INSTANCE from serializer(); the class keeps no
 * state.
 */
package app.preference;

import org.jetbrains.annotations.NotNull;

public final class ConsentPayload {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PreferenceRecordsSerializer.INSTANCE;
    }
}
