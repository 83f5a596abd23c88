package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the single shared PaymentRatesDataSerializer.INSTANCE.
 */
public final class PaymentRatesDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentRatesDataSerializer.INSTANCE;
    }
}
