package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class FifthSerializerProvider {
    /**
     * Returns the single shared CommsResponseSerializer instance; no serializer is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return CommsResponseSerializer.INSTANCE;
    }
}
