package app.serialization2;

import org.jetbrains.annotations.NotNull;

import app.serialization.SerializingCodec;

public final class SessionStateSerializers {
    @NotNull
    public final SerializingCodec serializer() {
        // Every call returns the same shared RalteFenResponseSerializer instance.
        return RalteFenResponseSerializer.INSTANCE;
    }
}
