/*
 * Returns the generated kotlinx.serialization serializer for Message2 through its companion
 * object.
 */
package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class SeventhSerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return Message2.Companion.serializer();
    }
}
