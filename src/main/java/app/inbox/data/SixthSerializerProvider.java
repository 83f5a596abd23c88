/*
 * Returns the generated kotlinx.serialization serializer for MessageList through its companion
 * object.
 */
package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class SixthSerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MessageList.Companion.serializer();
    }
}
