package app.feed.serial;

import org.jetbrains.annotations.NotNull;

public final class LinkSerializers {

    /**
     * Returns the shared LinkSerializer instance, never a new one per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return LinkSerializer.INSTANCE;
    }
}
