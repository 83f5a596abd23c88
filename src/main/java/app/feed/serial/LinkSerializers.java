/*
 * Returns the one shared LinkSerializer instance as a KSerializer for callers.
 */
package app.feed.serial;

import org.jetbrains.annotations.NotNull;

public final class LinkSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return LinkSerializer.INSTANCE;
    }
}
