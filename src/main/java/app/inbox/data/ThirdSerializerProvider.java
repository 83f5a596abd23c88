/*
 * Returns the generated kotlinx.serialization serializer for CommsMessageDetailData through its
 * companion object, one provider per type.
 */
package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class ThirdSerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CommsMessageDetailData.Companion.serializer();
    }
}
