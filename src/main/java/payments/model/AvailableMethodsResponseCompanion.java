/*
 * Exposes serializer(), which returns the shared AvailableMethodsResponseSerializer.INSTANCE
 * object.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class AvailableMethodsResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AvailableMethodsResponseSerializer.INSTANCE;
    }
}
