/*
 * Returns the generated kotlinx.serialization serializer for Attachment through its companion
 * object.
 */
package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class FirstSerializerProvider {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return Attachment.Companion.serializer();
    }
}
