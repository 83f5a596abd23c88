package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared CardSerializer.INSTANCE.
 */
public final class CardCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CardSerializer.INSTANCE;
    }
}
