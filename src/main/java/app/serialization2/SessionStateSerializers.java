package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class SessionStateSerializers {
    @NotNull
    public final KSerializer serializer() {
        // Every call returns the same shared RalteFenResponseSerializer instance.
        return RalteFenResponseSerializer.INSTANCE;
    }
}
