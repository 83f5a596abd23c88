/*
 * Returns the one shared ActionSerializer instance as a KSerializer for callers.
 */
package app.feed.serial;

import org.jetbrains.annotations.NotNull;

public final class ActionSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ActionSerializer.INSTANCE;
    }
}
