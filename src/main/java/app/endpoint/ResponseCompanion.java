package app.endpoint;

import app.serialization.SerializingCodec;

import org.jetbrains.annotations.NotNull;

public final class ResponseCompanion {

    @NotNull
    public final SerializingCodec serializer() {
        // Reads the cached serializer held on CallbackType instead of building a new one on each
        // call.
        return (SerializingCodec)CallbackType.$cachedSerializer$delegate.getValue();
    }
}
