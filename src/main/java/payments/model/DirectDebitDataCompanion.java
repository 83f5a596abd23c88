package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared DirectDebitDataSerializer.INSTANCE.
 */
public final class DirectDebitDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DirectDebitDataSerializer.INSTANCE;
    }
}
