/*
 * Returns the one shared ContentSerializer instance as a KSerializer for callers.
 */
package app.feed.serial;

import org.jetbrains.annotations.NotNull;

public final class ContentSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ContentSerializer.INSTANCE;
    }
}
