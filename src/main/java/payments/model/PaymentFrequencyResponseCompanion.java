package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentFrequencyResponseSerializer.INSTANCE
 * object.
 */
public final class PaymentFrequencyResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentFrequencyResponseSerializer.INSTANCE;
    }
}
