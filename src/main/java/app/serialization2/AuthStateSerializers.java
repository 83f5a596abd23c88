/*
 * serializer() returns the one shared TaxStatementSerializer.INSTANCE on every call.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AuthStateSerializers {
    @NotNull
    public final KSerializer serializer() {
        return TaxStatementSerializer.INSTANCE;
    }
}
