package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentFrequencyBreakdownSerializer.INSTANCE
 * object.
 */
public final class PaymentFrequencyBreakdownCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentFrequencyBreakdownSerializer.INSTANCE;
    }
}
