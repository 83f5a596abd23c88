/*
 * Hands out the shared AppStoreActionDataSerializer instance on each call.
 */
package app.navigation4;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AppStoreActionDataSerializer.INSTANCE;
    }
}
