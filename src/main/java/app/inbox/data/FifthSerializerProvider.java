/*
 * Returns the generated kotlinx.serialization serializer for CommsResponse through its companion
 * object.
 */
package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class FifthSerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CommsResponse.Companion.serializer();
    }
}
