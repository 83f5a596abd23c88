/*
 * Returns the generated kotlinx.serialization serializer for CommsMessageDetailResponse through
 * its companion object, one provider per type.
 */
package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class SecondSerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CommsMessageDetailResponse.Companion.serializer();
    }
}
