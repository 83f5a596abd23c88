package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentFrequencyDiscountSerializer.INSTANCE
 * object.
 */
public final class PaymentFrequencyDiscountCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentFrequencyDiscountSerializer.INSTANCE;
    }
}
