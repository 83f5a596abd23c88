package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentFrequencyRateSerializer.INSTANCE object.
 */
public final class PaymentFrequencyRateCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentFrequencyRateSerializer.INSTANCE;
    }
}
