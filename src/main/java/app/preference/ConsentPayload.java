package app.preference;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() always returns the shared PreferenceRecordsSerializer instance.
 */
public final class ConsentPayload {
    @NotNull
    public final Pe.c_2 serializer() {
        return PreferenceRecordsSerializer.INSTANCE;
    }
}
