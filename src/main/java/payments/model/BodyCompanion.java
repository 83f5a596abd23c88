package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared BodySerializer.INSTANCE.
 */
public final class BodyCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BodySerializer.INSTANCE;
    }
}
