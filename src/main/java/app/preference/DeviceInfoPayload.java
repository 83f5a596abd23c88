/*
 * Returns the shared PreferenceRecordSerializer.INSTANCE from serializer(); the class keeps no
 * state.
 */
package app.preference;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoPayload {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PreferenceRecordSerializer.INSTANCE;
    }
}
