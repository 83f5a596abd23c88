package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentDatesResponseDataSerializer.INSTANCE
 * object.
 */
public final class PaymentDatesResponseDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentDatesResponseDataSerializer.INSTANCE;
    }
}
