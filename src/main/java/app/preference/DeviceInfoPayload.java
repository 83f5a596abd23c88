package app.preference;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() always returns the shared PreferenceRecordSerializer instance.
 */
public final class DeviceInfoPayload {
    @NotNull
    public final Pe.c_2 serializer() {
        return PreferenceRecordSerializer.INSTANCE;
    }
}
