package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared PaymentDataSerializer.INSTANCE.
 */
public final class PaymentDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentDataSerializer.INSTANCE;
    }
}
