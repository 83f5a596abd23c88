package app.endpoint;

import app.serialization.SerializingCodec;

import org.jetbrains.annotations.NotNull;

public final class EndpointCompanion {

    @NotNull
    public final SerializingCodec serializer() {
        // Reads the cached serializer held on CallbackMethod instead of building a new one on each
        // call.
        return (SerializingCodec)CallbackMethod.$cachedSerializer$delegate.getValue();
    }
}
