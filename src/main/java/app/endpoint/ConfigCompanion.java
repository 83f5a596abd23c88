package app.endpoint;

import app.serialization.SerializingCodec;

import org.jetbrains.annotations.NotNull;

public final class ConfigCompanion {

    @NotNull
    public final SerializingCodec serializer() {
        // Always returns the single CallbackSerializer instance.
        return CallbackSerializer.INSTANCE;
    }
}
