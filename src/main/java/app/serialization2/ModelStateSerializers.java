package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ModelStateSerializers {
    @NotNull
    public final KSerializer serializer() {
        // Every call returns the same shared RalteFenDataSerializer instance.
        return RalteFenDataSerializer.INSTANCE;
    }
}
