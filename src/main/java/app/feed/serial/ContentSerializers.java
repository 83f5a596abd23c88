package app.feed.serial;

import org.jetbrains.annotations.NotNull;

public final class ContentSerializers {

    /**
     * Returns the shared ContentSerializer instance, never a new one per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return ContentSerializer.INSTANCE;
    }
}
