package app.serialization2;

import org.jetbrains.annotations.NotNull;

import app.serialization.SerializingCodec;

public final class AuthStateSerializers {
    @NotNull
    public final SerializingCodec serializer() {
        // Every call returns the same shared TaxStatementSerializer instance.
        return TaxStatementSerializer.INSTANCE;
    }
}
