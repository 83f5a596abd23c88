package app.feed.serial;

import org.jetbrains.annotations.NotNull;

public final class ImageSerializers {

    /**
     * Returns the shared ImageSerializer instance, never a new one per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return ImageSerializer.INSTANCE;
    }
}
