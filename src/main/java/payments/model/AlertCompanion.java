/*
 * Exposes serializer(), which returns the single shared AlertSerializer.INSTANCE.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class AlertCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AlertSerializer.INSTANCE;
    }
}
