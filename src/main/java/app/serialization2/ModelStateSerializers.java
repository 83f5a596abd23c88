package app.serialization2;

import org.jetbrains.annotations.NotNull;

import app.serialization.SerializingCodec;

public final class ModelStateSerializers {
    @NotNull
    public final SerializingCodec serializer() {
        // Every call returns the same shared RalteFenDataSerializer instance.
        return RalteFenDataSerializer.INSTANCE;
    }
}
