package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class FirstSerializerProvider {
    /**
     * Returns the single shared AttachmentSerializer instance; no serializer is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return AttachmentSerializer.INSTANCE;
    }
}
