package payments.model;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes serializer(), which returns the shared PaymentDatesResponseSerializer.INSTANCE object.
 */
public final class PaymentDatesResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentDatesResponseSerializer.INSTANCE;
    }
}
