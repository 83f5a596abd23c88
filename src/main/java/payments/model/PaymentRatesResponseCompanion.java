package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentRatesResponseSerializer.INSTANCE object.
 */
public final class PaymentRatesResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentRatesResponseSerializer.INSTANCE;
    }
}
