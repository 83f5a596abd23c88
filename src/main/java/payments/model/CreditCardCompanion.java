package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared CreditCardSerializer.INSTANCE.
 */
public final class CreditCardCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CreditCardSerializer.INSTANCE;
    }
}
