package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentFrequencyPremiumSerializer.INSTANCE
 * object.
 */
public final class PaymentFrequencyPremiumCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentFrequencyPremiumSerializer.INSTANCE;
    }
}
