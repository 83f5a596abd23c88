package app.model.serializers;

import app.serialization.SerializingCodec;

import org.jetbrains.annotations.NotNull;

public final class ContentUrlDataSerializer$Companion {

    /**
     * Returns the existing shared instance; no new codec is built.
     */
    @NotNull
    public final SerializingCodec serializer() {
        return ContentUrlDataSerializer.INSTANCE;
    }
}
