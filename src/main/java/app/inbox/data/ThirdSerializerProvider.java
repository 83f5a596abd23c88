package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class ThirdSerializerProvider {
    /**
     * Returns the single shared CommsMessageDetailDataSerializer instance; no serializer is built
     * per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return CommsMessageDetailDataSerializer.INSTANCE;
    }
}
