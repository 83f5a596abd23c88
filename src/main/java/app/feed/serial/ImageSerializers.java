/*
 * Returns the one shared ImageSerializer instance as a KSerializer for callers.
 */
package app.feed.serial;

import org.jetbrains.annotations.NotNull;

public final class ImageSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ImageSerializer.INSTANCE;
    }
}
